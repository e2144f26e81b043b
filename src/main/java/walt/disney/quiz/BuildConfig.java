package walt.disney.quiz;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
