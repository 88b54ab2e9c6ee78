package searchinjection;

/** Injects MovieSearchFragment (its fragment component knows which). */
public interface SearchInjector {
    void injectSearch();
}
