package ir.tapsell.tapselldevelopersdk;

/** Marks what Unity scripts call by name. */
public interface NoProguard {
}
