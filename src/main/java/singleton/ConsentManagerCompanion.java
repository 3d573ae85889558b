package singleton;

/** The consent manager's companion object; its creation is locked on it. */
public final class ConsentManagerCompanion {
}
