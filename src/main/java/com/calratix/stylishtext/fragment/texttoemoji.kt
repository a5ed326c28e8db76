/*
 * Turns typed text into large block-letter art drawn with an emoji the user picks, and shows it in
 * an output text view that can be copied, shared or cleared. onViewCreated fills one pattern
 * string for each supported character (the digits, a to z, and space), resets the inputs, and
 * attaches focus listeners and one shared text watcher. The watcher keeps the convert button
 * enabled only while both input fields hold non-blank text. A convert click lowercases the input,
 * swaps each supported character for its pattern, and then swaps every cell of the fixed emoji in
 * those patterns for what the emoji field holds. A click on the output opens a three-item dialog
 * that routes to copycontent, sharecontent or clearcontent.
 */
package com.calratix.stylishtext.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calratix.stylishtext.R
import java.util.Locale

/**
 * Acts as its own click listener: onCreateView registers this object for both the convert button
 * and the output view, and onClick tells them apart by view id. The pattern fields are null until
 * onViewCreated runs, and that happens after onCreateView.
 */
class texttoemoji : Fragment(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.fragment_text_to_emoji, container, false)
        val b = view.findViewById<Button>(R.id.convertbtn)
        b.setOnClickListener(this)
        // The output view is clickable as well; a click on it opens the action dialog in onClick.
        val tv = view.findViewById<TextView>(R.id.outputtxt)
        tv.setOnClickListener(this)
        return view
    }

    /**
     * Pattern strings: one for each digit, one for each lowercase letter and one for space. The
     * convert branch of onClick reads them. They stay null until onViewCreated assigns them.
     */
    var style1: String? = null
    var style2: String? = null
    var style3: String? = null
    var style4: String? = null
    var style5: String? = null
    var style6: String? = null
    var style7: String? = null
    var style8: String? = null
    var style9: String? = null
    var style0: String? = null
    var stylea: String? = null
    var styleb: String? = null
    var stylec: String? = null
    var styled: String? = null
    var stylee: String? = null
    var stylef: String? = null
    var styleg: String? = null
    var styleh: String? = null
    var stylei: String? = null
    var stylej: String? = null
    var stylek: String? = null
    var stylel: String? = null
    var stylem: String? = null
    var stylen: String? = null
    var styleo: String? = null
    var stylep: String? = null
    var styleq: String? = null
    var styler: String? = null
    var styles: String? = null
    var stylet: String? = null
    var styleu: String? = null
    var stylev: String? = null
    var stylew: String? = null
    var stylex: String? = null
    var styley: String? = null
    var stylez: String? = null
    /**
     * Inserted for each space. Every pattern starts with one newline and ends with two, so a space
     * adds two more. For "a b", the gap after the last row of a is five newlines instead of three,
     * which gives four blank lines instead of two.
     */
    var stylespace: String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stylespace = "\n\n"
        style0 =
            "\n          \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                    "\n     \uD83D\uDE0A               \uD83D\uDE0A " +
                    "\n\uD83D\uDE0A                         \uD83D\uDE0A " +
                    "\n\uD83D\uDE0A                         \uD83D\uDE0A " +
                    "\n\uD83D\uDE0A                         \uD83D\uDE0A " +
                    "\n     \uD83D\uDE0A               \uD83D\uDE0A " +
                    "\n          \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n"
        style1 = "\n            \uD83D\uDE0A \n       \uD83D\uDE0A\uD83D\uDE0A \n  \uD83D\uDE0A     \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + "";
        style2 =
            "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A \n\uD83D\uDE0A                \uD83D\uDE0A " +
                    "\n                    \uD83D\uDE0A " +
                    "\n               \uD83D\uDE0A " +
                    "\n          \uD83D\uDE0A " +
                    "\n     \uD83D\uDE0A " +
                    "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        style3 =
            "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                    "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                    "\n                    \uD83D\uDE0A " +
                    "\n               \uD83D\uDE0A " +
                    "\n                    \uD83D\uDE0A " +
                    "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                    "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        style4 = "\n                    \uD83D\uDE0A " +
                "\n               \uD83D\uDE0A\uD83D\uDE0A " +
                "\n          \uD83D\uDE0A     \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n                     \uD83D\uDE0A " +
                "\n                     \uD83D\uDE0A" + "\n\n" + ""
        style5 = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n                          \uD83D\uDE0A " +
                "\n                          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        style6 = "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        style7 = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n                         \uD83D\uDE0A " +
                "\n                    \uD83D\uDE0A " +
                "\n               \uD83D\uDE0A " +
                "\n          \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A" + "\n\n" + ""
        style8 = "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A          \uD83D\uDE0A " +
                "\n          \uD83D\uDE0A\uD83D\uDE0A " +
                "\n     \uD83D\uDE0A          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        style9 = "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A                   \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                   \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n                         \uD83D\uDE0A " +
                "\n                         \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        stylea = "\n      \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A" + "\n\n" + ""
        styleb = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        stylec = "\n    \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n    \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        styled = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                 \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                  \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                 \uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        stylee = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        stylef = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A" + "\n\n" + ""
        styleg = "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A                  \uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A                  \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                  \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        styleh = "\n\uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A" + "\n\n" + ""
        stylei = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        stylej = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n\uD83D\uDE0A       \uD83D\uDE0A " +
                "\n   \uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        stylek = "\n\uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A" + "\n\n" + ""
        stylel = "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        stylem = "\n\uD83D\uDE0A                          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A                \uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A     \uD83D\uDE0A      \uD83D\uDE0A     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A           \uD83D\uDE0A          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                          \uD83D\uDE0A" + "\n\n" + ""
        stylen = "\n\uD83D\uDE0A                         \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A     \uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A          \uD83D\uDE0A          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A                         \uD83D\uDE0A" + "\n\n" + ""
        // Ends with a single space after its two newlines. That space survives conversion because
        // spaces are replaced before letters, and it sits alone on the blank line before the next
        // character's first row.
        styleo = "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A      " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A    " + "\n\n" + " "
        stylep = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A" + "\n\n" + ""
        // An eighth row follows the bottom row and holds one cell far to the right.
        styleq = "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A      " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A          \uD83D\uDE0A     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n                             \uD83D\uDE0A" + "\n\n" + ""
        styler = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A " +
                "\n\uD83D\uDE0A              \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A          \uD83D\uDE0A " +
                "\n\uD83D\uDE0A               \uD83D\uDE0A" + "\n\n" + ""
        styles = "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n\uD83D\uDE0A " +
                "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n                    \uD83D\uDE0A " +
                "\n                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        stylet = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A" + "\n\n" + ""
        styleu = "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""
        stylev = "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                    \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A          \uD83D\uDE0A " +
                "\n          \uD83D\uDE0A\uD83D\uDE0A" +
                "\n             \uD83D\uDE0A" + "\n\n" + ""
        stylew = "\n\uD83D\uDE0A                     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A       \uD83D\uDE0A       \uD83D\uDE0A " +
                "\n\uD83D\uDE0A       \uD83D\uDE0A       \uD83D\uDE0A " +
                "\n       \uD83D\uDE0A       \uD83D\uDE0A" + "\n\n" + ""
        stylex = "\n\uD83D\uDE0A                         \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A               \uD83D\uDE0A " +
                "\n          \uD83D\uDE0A     \uD83D\uDE0A " +
                "\n               \uD83D\uDE0A " +
                "\n          \uD83D\uDE0A     \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A               \uD83D\uDE0A " +
                "\n\uD83D\uDE0A                         \uD83D\uDE0A" + "\n\n" + ""
        styley = "\n\uD83D\uDE0A                         \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A               \uD83D\uDE0A " +
                "\n          \uD83D\uDE0A     \uD83D\uDE0A " +
                "\n               \uD83D\uDE0A " +
                "\n               \uD83D\uDE0A " +
                "\n               \uD83D\uDE0A " +
                "\n               \uD83D\uDE0A" + "\n\n" + ""
        stylez = "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A " +
                "\n                      \uD83D\uDE0A " +
                "\n                  \uD83D\uDE0A " +
                "\n             \uD83D\uDE0A " +
                "\n         \uD83D\uDE0A " +
                "\n     \uD83D\uDE0A " +
                "\n\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A" + "\n\n" + ""

        // Runs before the watchers are attached, so clearing the fields here does not fire
        // inputTextWatcher. Until the user types, the convert button keeps whatever enabled state
        // the layout gives it.
        clearcontent()

        // Shows the hint with a prompt for the focused field, and hides and empties it when the
        // field loses focus. Both fields share the one hint view, so whichever listener fires last
        // decides what it shows.
        view.findViewById<EditText>(R.id.text)
            ?.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if (hasFocus) {
                        requireView().findViewById<TextView>(R.id.hint)
                            ?.visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.hint)
                            ?.setText(R.string.enter_text_to_convert_hint)
                    } else {
                        requireView().findViewById<TextView>(R.id.hint)
                            ?.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.hint)
                            ?.text = ""
                    }
                }
            }

        // Same handling as the text field, but with the prompt for the emoji field.
        view.findViewById<EditText>(R.id.emoji)
            ?.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if (hasFocus) {
                        requireView().findViewById<TextView>(R.id.hint)
                            ?.visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.hint)
                            ?.setText(R.string.enter_an_emoji)
                    } else {
                        requireView().findViewById<TextView>(R.id.hint)
                            ?.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.hint)
                            ?.text = ""
                    }
                }
            }

        // One watcher serves both fields and reads both on every change, so an edit in either
        // field re-checks the button.
        view.findViewById<EditText>(R.id.text)
            ?.addTextChangedListener(inputTextWatcher);
        view.findViewById<EditText>(R.id.emoji)
            ?.addTextChangedListener(inputTextWatcher);
    }

    /**
     * Sends the text as a plain-text ACTION_SEND through a chooser, so the user picks the
     * receiving app each time. The subject extra is a fixed title. It is called from the output
     * dialog with the output view's current text.
     */
    fun sharecontent(text: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Stylish Text")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)

        // Start the activity to share the text
        startActivity(Intent.createChooser(sharingIntent, "Share text via"))
    }

    /**
     * Empties the output and both inputs and sets the hint back to the first field's prompt,
     * without changing the hint's visibility. It is called from onViewCreated and from the Clear
     * dialog item. requireView() throws when the fragment has no view, so this must only run while
     * the view exists.
     */
    fun clearcontent() {
        requireView()?.findViewById<TextView>(R.id.outputtxt)
            ?.text = ""
        // Setting the text here fires inputTextWatcher once the watcher has been attached, so the
        // convert button is disabled after a clear.
        requireView()?.findViewById<EditText>(R.id.text)
            ?.setText(null)
        requireView()?.findViewById<EditText>(R.id.emoji)
            ?.setText(null)
        // forceLayout only marks the view so that it is laid out again on the next layout pass.
        requireView()?.findViewById<EditText>(R.id.text)
            ?.forceLayout()
        requireView()?.findViewById<TextView>(R.id.hint)
            ?.setText(R.string.enter_text_to_convert_hint)
    }

    /**
     * Dispatches on the view id; a click with any other id falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.convertbtn -> {
                // v is non-null here because its id matched. The keyboard is closed through the
                // button's window token.
                hideKeyboard(v!!)
                // The hint is shown with a new message on every convert, even if losing focus hid
                // it earlier.
                requireView().findViewById<TextView>(R.id.hint)
                    ?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.hint)
                    ?.setText(R.string.hinttte)
                // Read fresh on each click. Characters other than space, digits and a to z stay in
                // place: "hi!" becomes the h and i patterns followed by "!" after the last two
                // newlines.
                var input = requireView().findViewById<EditText>(R.id.text)
                    ?.text
                    .toString()
                // Lowercasing first means the letter replacements below also cover capitals. It
                // ignores the default locale, so that "I" becomes "i" under Turkish too.
                val lowcase = input.lowercase(Locale.ROOT)
                // Taken as typed, without trimming. A space typed next to the emoji therefore
                // becomes part of every cell; the watcher's trim only decides whether the button
                // is enabled.
                val emo = requireView().findViewById<EditText>(R.id.emoji)
                    ?.text
                    .toString()
                // spaces first, so the spaces inside the inserted patterns stay untouched
                var result = lowcase.replace(" ", stylespace.toString())
                // Digits and letters can be replaced in any order among themselves, because no
                // pattern contains them, and each replace covers every occurrence. Example: "Hi 2"
                // is lowercased to "hi 2", its space becomes "\n\n", and then style2, styleh and
                // stylei take the places of 2, h and i.
                result = result.replace("1", style1.toString())
                result = result.replace("2", style2.toString())
                result = result.replace("3", style3.toString())
                result = result.replace("4", style4.toString())
                result = result.replace("5", style5.toString())
                result = result.replace("6", style6.toString())
                result = result.replace("7", style7.toString())
                result = result.replace("8", style8.toString())
                result = result.replace("9", style9.toString())
                result = result.replace("0", style0.toString())
                // The letter replacements depend on the earlier lowercasing. An uppercase letter
                // that was not lowercased would pass through unchanged.
                result = result.replace("a", stylea.toString())
                result = result.replace("b", styleb.toString())
                result = result.replace("c", stylec.toString())
                result = result.replace("d", styled.toString())
                result = result.replace("e", stylee.toString())
                result = result.replace("f", stylef.toString())
                result = result.replace("g", styleg.toString())
                result = result.replace("h", styleh.toString())
                result = result.replace("i", stylei.toString())
                result = result.replace("j", stylej.toString())
                result = result.replace("k", stylek.toString())
                result = result.replace("l", stylel.toString())
                result = result.replace("m", stylem.toString())
                result = result.replace("n", stylen.toString())
                result = result.replace("o", styleo.toString())
                result = result.replace("p", stylep.toString())
                result = result.replace("q", styleq.toString())
                result = result.replace("r", styler.toString())
                result = result.replace("s", styles.toString())
                result = result.replace("t", stylet.toString())
                result = result.replace("u", styleu.toString())
                result = result.replace("v", stylev.toString())
                result = result.replace("w", stylew.toString())
                result = result.replace("x", stylex.toString())
                result = result.replace("y", styley.toString())
                result = result.replace("z", stylez.toString())
                // Must stay last. The emoji field may hold letters or digits, and earlier
                // replacements would expand them. Doing it here turns every cell of every pattern
                // into the user's emoji in one pass. Any copy of the fixed pair typed into the
                // text field is swapped as well.
                result = result.replace("\uD83D\uDE0A", emo)
                // Replaces the previous output completely rather than appending to it.
                requireView().findViewById<TextView>(R.id.outputtxt).text = result
            }

            R.id.outputtxt -> {
                // Throws unless the fragment's view exists. The dialog lists three actions, and
                // their positions must match the when inside the item handler.
                val builder = AlertDialog.Builder(view?.context!!)
                builder.setTitle("Select An Action")
                val dialogItems = arrayOf(
                    "Copy Text", "Share Text", "Clear"
                )
                // The output text is read when an item is picked, not when the dialog opens. Index
                // 0 copies, 1 shares and 2 clears, so reordering dialogItems means reordering
                // these branches too.
                builder.setItems(dialogItems) { di, i ->
                    val content =
                        view?.findViewById<TextView>(R.id.outputtxt)?.text.toString()
                    when(i) {
                        0 -> copycontent(content)
                        1 -> {sharecontent(content)}
                        2 -> clearcontent()
                    }
                }
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "simple text", replacing
     * any earlier clip, and confirms with a short toast. context!! throws if the fragment has no
     * context at that moment.
     */
    private fun copycontent(content: String) {
        val clipboardManager =
            ContextCompat.getSystemService(context!!, ClipboardManager::class.java)!!
        val clipData = ClipData.newPlainText("simple text", content)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context!!, "Text Copied", Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes the soft keyboard for the window that holds v. Flag 0 sets no restriction, so the
     * keyboard is hidden even if the user opened it explicitly.
     */
    private fun hideKeyboard(v: View) {
        val imm: InputMethodManager =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Property initializers run during construction, so this watcher already exists when
     * onViewCreated attaches it, even though it is declared further down.
     */
    private val inputTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Only this callback acts, and it reads both fields no matter which one changed.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // trim with it <= ' ' strips leading and trailing spaces and control characters. An
            // entry of "  \n" therefore counts as empty and keeps the button disabled.
            val text =
                requireView().findViewById<EditText>(R.id.text)?.text.toString().trim { it <= ' ' }
            val emoji =
                requireView().findViewById<EditText>(R.id.emoji)?.text.toString().trim { it <= ' ' }
            // convert only when both the text and the emoji are filled in
            requireView().findViewById<Button>(R.id.convertbtn)?.isEnabled =
                text != "" && emoji != ""

        }

        override fun afterTextChanged(s: Editable) {}
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         */
        fun newInstance(): Fragment {
            // Returns a new fragment with no arguments, the same as calling the constructor
            // directly.
            return texttoemoji()
        }
    }
}
