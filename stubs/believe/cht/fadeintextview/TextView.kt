// Stand-in for the fade-in text library: setText reveals the text one more letter every letter duration.
package believe.cht.fadeintextview

import android.content.Context
import android.util.AttributeSet

class TextView(context: Context, attrs: AttributeSet?) : android.widget.TextView(context, attrs) {
    private var letterDuration = 50L

    fun setLetterDuration(millis: Long) {
        letterDuration = millis
    }

    fun setText(text: String) {
        for (i in 0..text.length) postDelayed({ setText(text.subSequence(0, i)) }, i * letterDuration)
    }
}
