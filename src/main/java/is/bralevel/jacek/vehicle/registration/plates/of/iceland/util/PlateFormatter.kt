/*
 * Turns typed plate text into a hyphen-joined, capitalized name, and loads images into an
 * ImageView through Picasso, fitted inside the view.
 */
package `is`.bralevel.jacek.vehicle.registration.plates.of.iceland.util

import android.content.Context
import android.text.Editable
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

object PlateFormatter {

    // Capitalizes each word of the part before " - "; names of three letters or fewer become upper case
    fun formatPlate(editable: Editable?): String =
            (editable?.split(" - ") ?: listOf(""))[0]
                    .replace("-", " ")
                    .split(" ")
                    .fold("", { result, word -> "$result-${word.lowercase().capitalize()}" })
                    .substring(1)
                    .let {
                        // The length check covers the whole joined name: "ab - cd" keeps "ab",
                        // folds to "-Ab", loses the leading hyphen and becomes "AB", while "new
                        // york" becomes "New-York".
                        if (it.length <= 3) it.uppercase() else it
                    }

    fun loadImage(context: Context, source: String, destination: ImageView) {
        ImageLoader.with(context)
                .load(source)
                .applyOptions()
                .into(destination)
    }
}

object ImageLoader {
    fun with(context: Context): Picasso = Picasso.with(context)
}

/**
 * Scales the image to the view's bounds with the whole image visible.
 */
fun RequestCreator.applyOptions(): RequestCreator = fit().centerInside()
