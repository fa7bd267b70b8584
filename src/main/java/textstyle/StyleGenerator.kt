/*
 * Builds, once per instance, the ordered list of text styles and applies all of them to a string.
 * The constructor appends a no-op style, one WordTransform per entry of WordTransform.words, 17
 * bracket wraps, the symbol separators in mode 0 and the combining or table characters in mode 1.
 * It then sorts the list by positions saved in a preferences file. generate runs every style over
 * the text in that sorted order, so its result at index i belongs to textTransforms[i].
 */
package textstyle

import android.content.Context
import app.stylish.BracketPair
import app.stylish.CharTables
import app.stylish.NoopTransform
import app.stylish.SeparatorTransform
import app.stylish.WordTransform
import app.stylish.WrapTransform
import app.styles.TextStyle

/**
 * The stylish-text list of StylishTextFragment and of the floating bubble's panel: every style
 * (plain, alphabets, brackets, separators, marks) in the display order saved in
 * "stylish_position.xml", built once; generate applies each to the text.
 */
class StyleGenerator(context: Context) {
  /**
   * Holds build order until the end of init and display order after the sort.
   */
  val textTransforms: MutableList<TextStyle> = ArrayList()

  init {
    val time = System.currentTimeMillis()
    // Added first, so its hash is the key that the first-run check below looks up.
    textTransforms.add(NoopTransform())

    for (word in WordTransform.words) {
      val wordTransform = WordTransform()
      wordTransform.text = word
      textTransforms.add(wordTransform)
    }

    val wrapTransforms = arrayOf(
      BracketPair("⫷", "⫸"),
      BracketPair("╰", "╯"),
      BracketPair("╭", "╮"),
      BracketPair("╟", "╢"),
      BracketPair("╚", "╝"),
      BracketPair("╔", "╗"),
      BracketPair("⚞", "⚟"),
      BracketPair("⟅", "⟆"),
      BracketPair("⟦", "⟧"),
      BracketPair("☾", "☽"),
      BracketPair("【", "】"),
      BracketPair("〔", "〕"),
      BracketPair("《", "》"),
      BracketPair("〘", "〙"),
      BracketPair("『", "』"),
      BracketPair("┋", "┋"),
      BracketPair("[\u0332\u0305", "\u0332\u0305]")
    )
    for (pair in wrapTransforms) {
      val wrapTransform = WrapTransform()
      wrapTransform.prefix = pair!!.prefix
      wrapTransform.suffix = pair!!.suffix
      textTransforms.add(wrapTransform)
    }

    val separators2 = ArrayList<String>()

    separators2.add("\u0e56\u06e3\u06dc")
    separators2.add("⸾")
    separators2.add("⸽")
    separators2.add("⸾⸾")
    separators2.add("⸽⸽")


    separators2.add("☢")
    separators2.add("☣")
    separators2.add("☠")
    separators2.add("⚠")
    separators2.add("\u2624")
    separators2.add("⚕")
    separators2.add("⚚")
    separators2.add("†")
    separators2.add("☯")
    separators2.add("⚖")
    separators2.add("☮")
    separators2.add("⚘")
    separators2.add("⚔")
    separators2.add("☭")
    separators2.add("\u2692")
    separators2.add("⚓")
    separators2.add("⚛")
    separators2.add("⚜")
    separators2.add("⚡")
    separators2.add("⚶")
    separators2.add("☥")
    separators2.add("✠")
    separators2.add("✙")
    separators2.add("✞")
    separators2.add("✟")
    separators2.add("✧")
    separators2.add("⋆")
    separators2.add("★")
    separators2.add("☆")
    separators2.add("✪")
    separators2.add("✫")
    separators2.add("✬")
    separators2.add("✭")
    separators2.add("✮")
    separators2.add("✯")
    separators2.add("☸")
    separators2.add("✵")
    separators2.add("\u2742")
    separators2.add("\u2618")
    separators2.add("♡")
    separators2.add("♥")
    separators2.add("❤")
    separators2.add("⚘")
    separators2.add("❀")
    separators2.add("❃")
    separators2.add("❁")
    separators2.add("\u273c")
    separators2.add("☀")
    separators2.add("✌")
    separators2.add("♫")
    separators2.add("♪")
    separators2.add("☃")
    separators2.add("❄")
    separators2.add("❅")
    separators2.add("❆")
    separators2.add("☕")
    separators2.add("☂")
    separators2.add("❦")
    separators2.add("✈")
    separators2.add("♕")
    separators2.add("♛")
    separators2.add("♖")
    separators2.add("♜")
    separators2.add("☁")


    separators2.add("☾")

    for (separator in separators2) {
      val separatorTransform = SeparatorTransform(0)
      separatorTransform.separator = separator
      textTransforms.add(separatorTransform)
    }

    val allChars: MutableList<String> = ArrayList()
    allChars.add("\u20e0")
    allChars.add("\u033e")
    allChars.add("\u035a")
    allChars.add("\u032b")
    allChars.add("\u030f")
    allChars.add("\u0352")
    allChars.add("\u0310")
    allChars.add("\u0325")
    allChars.add("\u0303")
    allChars.add("\u2665")
    allChars.add("\u034e")
    allChars.add("\u033d\u0353")
    allChars.add("\u031f")
    allChars.add("\u0359")
    allChars.add("\u033a")
    allChars.add("\u0346")
    allChars.add("\u033e")
    allChars.add("\u0333")
    allChars.add("\u0332")
    allChars.add("\u0338")
    allChars.add("\u0337")
    allChars.add("\u0334")
    allChars.add("\u0336")
    val first = CharTables.first
    // 0..49 is inclusive and takes 50 entries, so CharTables.first must hold at least that many.
    // The loops below take 40 and 23 entries in the same way.
    for (i in 0..49) {
      allChars.add("" + first[i])
    }
    val second = CharTables.second
    for (i in 0..39) {
      allChars.add("" + second[i])
    }
    val third = CharTables.third
    for (i in 0..22) {
      allChars.add("" + third[i])
    }
    for (s in allChars) {
      val separatorTransform = SeparatorTransform(1)
      separatorTransform.separator = s
      textTransforms.add(separatorTransform)
    }

    // Keys are the style objects themselves; every entry is overwritten by the saved-position loop
    // below.
    val positions = HashMap<TextStyle, Int>()
    var i = 0
    val size = textTransforms.size
    while (i < size) {
      positions[textTransforms[i]] = i
      i++
    }
    // Saved display order, keyed by each transform's hash; seeded with the default order on first run
    val pref = context.getSharedPreferences("stylish_position.xml", Context.MODE_PRIVATE)
    // Only the no-op style's key is checked: when it is missing (-1), every style is seeded with
    // its build index. Styles whose hashCode values match share one saved entry, and the later
    // index wins.
    val key = textTransforms.get(0).hashCode()
    val hexString = Integer.toHexString(key)
    val position = pref.getInt(hexString, -1)
    if (position == -1) {
      val edit = pref.edit()
      var i = 0
      val size = textTransforms.size
      while (i < size) {
        edit.putInt(
          Integer.toHexString(textTransforms[i].hashCode()),
          i
        )
        i++
      }
      // apply updates the in-memory preferences at once, so the reads just below already see the
      // seeded values.
      edit.apply()
    }
    var i2 = 0
    val size2 = textTransforms.size
    while (i2 < size2) {
      val textTransform = textTransforms.get(i2)
      // A style with no saved entry keeps its build index. Example: styles built as 0, 1, 2 with
      // saved positions 2, 0, 1 are sorted into the order second, third, first.
      val position1 = pref.getInt(Integer.toHexString(textTransform.hashCode()), i2)
      positions[textTransform] = position1
      i2++
    }

    // The sort is stable, so styles with equal positions keep their build order.
    textTransforms.sortWith(compareBy<TextStyle> { positions[it] })
    // Prints the build time in milliseconds to standard output.
    println("time = " + (System.currentTimeMillis() - time))
  }

  /**
   * Returns exactly one string per style, in the current display order.
   */
  fun generate(text: String): ArrayList<String> {
    val transformedEmojis = ArrayList<String>()
    for (transform in textTransforms) {
      val emotiModel = transform
        .apply(text)
      transformedEmojis.add(emotiModel)
    }
    return transformedEmojis
  }
}
