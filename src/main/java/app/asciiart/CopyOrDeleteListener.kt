package app.asciiart

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import es.dmoral.toasty.Toasty

/**
 * Click listener for the input screen: mode 0 copies the typed text to the clipboard,
 * any other mode removes the last typed character.
 */
class CopyOrDeleteListener(
        val fragment: EditorFragment,
        val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.mode) {
            0 -> {
                val editText = this.fragment.editText
                val text = editText.text.toString()
                val context = this.fragment.requireContext()

                // An empty field only shows an error toast; the clipboard is left untouched.
                if (text.isEmpty()) {
                    Toasty.error(context, "Enter some text").show()
                } else {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    Toasty.success(context, "Copied to clipboard! Your copied text is $text").show()
                    // The confirmation toast is shown before the clip is set, so it appears even
                    // if setPrimaryClip fails.
                    clipboard.setPrimaryClip(ClipData.newPlainText("simple text", text))
                }
            }
            else -> {
                val editText = this.fragment.editText
                val size = editText.text.length

                // Guarded so an empty field is a no-op; otherwise delete(-1, 0) would be out of
                // range.
                if (size > 0) {
                    val editText1 = this.fragment.editText
                    // Removes the last code point, so an emoji's surrogate pair goes whole.
                    editText1.text.delete(Character.offsetByCodePoints(editText1.text, size, -1), size)
                }
            }
        }
    }

}
