/*
 * Starts a screen from another activity, always routing the start through AdDisplayManager, which
 * is prepared and then handed an IntentLaunch to run. launchIntent passes its intent straight on.
 * launchByName resolves a class name relative to the app's package and either opens it as an
 * activity or, for a class that is not an activity, calls its methods named runIntent.
 */
package net.mivorio.dev497254.app461507;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Launches activities by intent or by class name.
 */
public final class ActivityLauncher {

    public static void launchIntent(final Activity sourceActivity, final Intent intent) {
        AdDisplayManager.prepareDisplay();
        AdDisplayManager.display(sourceActivity, new IntentLaunch(sourceActivity, intent));
    }

    public static void launchByName(final Activity sourceActivity, final String className, final String classIdentifier) {
        final String packageName = sourceActivity.getPackageName();
        // The name is taken as relative to the package: for package a.b and name Menu, the class
        // loaded is a.b.Menu.
        String fullClassName = packageName + '.' + className;

        try {
            final Class<?> loadedClass = Class.forName(fullClassName);
            if (Activity.class.isAssignableFrom(loadedClass)) {
                final Intent activityIntent = new Intent(sourceActivity, loadedClass);
                // CLEAR_TOP brings an already running instance of the target to the front and
                // closes the activities above it, instead of stacking a second copy.
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AdDisplayManager.prepareDisplay();
                AdDisplayManager.display(sourceActivity, new IntentLaunch(sourceActivity, activityIntent));
            } else {
                final Object instance = loadedClass.newInstance();
                for (final Method method : loadedClass.getDeclaredMethods()) {
                    final String methodName = method.getName();
                    if (methodName.equals("runIntent")) {

                        try {
                            method.invoke(instance, sourceActivity);
                        } catch (final InvocationTargetException ignored) {
                        }
                    }
                }
            }
        } catch (final ClassNotFoundException classEx) {
            final StringBuilder errorMsg = new StringBuilder("Unknown class '");
            errorMsg.append(fullClassName);
            errorMsg.append("' for '");
            errorMsg.append(classIdentifier);
            errorMsg.append("' activity.");
            Log.w("ActivityLauncher", errorMsg.toString());
        } catch (final InstantiationException ignored) {
        } catch (final IllegalAccessException ignored) {
        }
    }
}
