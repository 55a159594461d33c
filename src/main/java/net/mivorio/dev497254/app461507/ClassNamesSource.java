package net.mivorio.dev497254.app461507;

/**
 * A means to obtain Android class names in string form.
 * 
 */
public interface ClassNamesSource extends ClassNamesProvider {
}
