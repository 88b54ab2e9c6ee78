package cb;

import android.net.Uri;

import com.google.android.material.imageview.ShapeableImageView;

/** The series poster's binding adapter: it shows the image at the cover's URI. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(ShapeableImageView view, String cover) {
        view.setImageURI(cover == null ? null : Uri.parse(cover));
    }
}
