package kotlin.g;

/**
 * Adds no members of its own, so everything comes from n.
 */
public final class c extends n {
}
