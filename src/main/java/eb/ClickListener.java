package eb;

import android.view.View;

/** The click listener data binding makes for a layout's onClick callbacks: it tells its handler which one was clicked. */
public final class ClickListener implements View.OnClickListener {
    public interface ClickHandler {
        void handleClick(int sourceId);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId);
    }
}
