package qg;

import org.greenrobot.eventbus.EventBus;

/** greenrobot's EventBus under its obfuscated name: {@code b} getDefault, {@code i} register, {@code k} unregister. */
public final class c {
    private static final c DEFAULT = new c(EventBus.getDefault());

    private final EventBus bus;

    private c(EventBus bus) {
        this.bus = bus;
    }

    public static c b() {
        return DEFAULT;
    }

    public void i(Object subscriber) {
        bus.register(subscriber);
    }

    public void k(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }
}
