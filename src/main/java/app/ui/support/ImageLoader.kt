package app.ui.support

import android.widget.ImageView

object ImageLoader {
    fun loadImage(imageView: ImageView, url: String?) {
        (t.l.a.b.e(imageView.context)
            .b()
            .K(url)
            .c() as t.l.a.f<*>)
            .I(imageView)
    }
    /**
     * A null or empty url returns early, leaving the view's current image in place.
     */
    fun loadImageUncached(imageView: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return

        (t.l.a.b.e(imageView.context)
            .b()
            .K(url)
            .q(t.l.a.p.d(System.currentTimeMillis().toString())) as t.l.a.f<*>)
            .I(imageView)
    }

}
