// Stand-in for the image slider library: shows its slides one at a time, in turn, images through Picasso.
package com.denzcoskun.imageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ViewFlipper
import com.denzcoskun.imageslider.models.SlideModel
import com.squareup.picasso.Picasso

class ImageSlider(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    fun setImageList(slides: List<SlideModel>) {
        removeAllViews()
        for (slide in slides) addView(ImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            Picasso.with(context).load(slide.imageUrl).into(it)
        })
        flipInterval = 3000
        startFlipping()
    }
}
