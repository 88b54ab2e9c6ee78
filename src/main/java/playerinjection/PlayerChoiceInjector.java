package playerinjection;

/** Injects MoviePlayerChoiceFragment (its fragment component knows which). */
public interface PlayerChoiceInjector {
    void injectPlayerChoice();
}
