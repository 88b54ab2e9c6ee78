package logininjection;

/** Injects MytvProLoginFragment (its fragment component knows which). */
public interface LoginInjector {
    void injectLogin();
}
