/*
 * An empty public class with no members.
 */
package net.mivorio.dev497254.app461507;

public final class Placeholder {
}
