package synedor.learningarabiclite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
