/*
 * Routes every click to one of several screen actions chosen by the integer kind fixed at
 * construction, casting target and extra to the types that branch expects. The same listener class
 * thus serves a video clarity popup, status sharing and storage access dialogs, a chain of
 * selector screens, and text insertion or copying from font and emoticon lists. Nothing is kept
 * between clicks; each call reads target, extra and the clicked view afresh. A kind paired with a
 * target or extra of another type throws ClassCastException at the first cast in its branch.
 */
package app.click

import com.pelvavex.statusdownloader.photo.video.R

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import app.media.MediaCompat
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import app.emoticon.adapter.EmoticonListAdapter
import app.emoticon.adapter.SectionAdapter
import app.media.adapter.FontAdapter
import app.media.adapter.MediaAdapter
import app.media.adapter.ScanCompletedListener
import app.asciiart.FontPreviewFragment
import app.status.StatusFragment
import app.status.StatusListFragment
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity
import com.pelvavex.statusdownloader.photo.video.MyActivity.Selector.CurrencySelectorActivity
import com.pelvavex.statusdownloader.photo.video.MyActivity.Selector.ProfessionSelectorActivity
import com.pelvavex.statusdownloader.photo.video.MyActivity.Selector.SalarySelectorActivity
import com.pelvavex.statusdownloader.photo.video.stylishtext.activities.EmoticonsActivity
import com.pelvavex.statusdownloader.photo.video.stylishtext.menu.StylishProcessTextActivity
import com.pelvavex.statusdownloader.photo.video.util.JzvdStd
import es.dmoral.toasty.Toasty
import app.input.SoftInputController
import app.selector.AdLoadListener
import app.selector.BaseSelectorActivity
import app.stylish.OnTextSelectedListener
import java.util.ArrayList

// Shared click listener; kind selects which screen's action runs on target and extra.
class ClickHandler(val target: Any?, val kind: Int, val extra: Any?) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Kinds 0 to 15 each have their own branch, and any other value falls through to the
        // keyboard branch at the end, so an unknown kind expects a SoftInputController target and
        // a FontPreviewFragment extra.
        when (kind) {
            // The playback position is read before the chosen source of the clarity popup is
            // applied, then restored through seekToInAdvance so the video resumes where it was. The popup row whose
            // index matches the new selection is highlighted and every other row is reset to
            // white.
            0 -> { val jz = target as JzvdStd; val position = view.tag as Int; val dataSource = jz.jzDataSource; dataSource.currentUrlIndex = position; val pos = jz.getCurrentPositionWhenPlaying(); jz.jzDataSource = dataSource; jz.seekToInAdvance = pos; jz.onStatePreparingChangeUrl(); jz.titleTextView.text = dataSource.title as String; jz.clarity.text = jz.jzDataSource.getKeyFromDataSource(jz.jzDataSource.currentUrlIndex).toString(); val layout = extra as LinearLayout; for (childIdx in 0 until layout.childCount) { if (childIdx == jz.jzDataSource.currentUrlIndex) { (layout.getChildAt(childIdx) as TextView).setTextColor(Color.parseColor("#fff85959")) } else { (layout.getChildAt(childIdx) as TextView).setTextColor(Color.parseColor("#ffffff")) } }; jz.clarityPopWindow?.dismiss() }
            // Plays the click animation and briefly disables the view so a double tap cannot run
            // the action twice, then closes the dialog passed as extra.
            1 -> { AppUtils.startAnimation(target as Context, view); AppUtils.disableTemporarily(view); (extra as AlertDialog).dismiss() }
            // Under scoped storage the file is shared directly. Otherwise it is first
            // scanned into the media store, and ScanCompletedListener continues from there. A
            // missing target app only shows a toast.
            2 -> { val ctx = target as FullStatusActivity; AppUtils.startAnimation(ctx, view); AppUtils.disableTemporarily(view); try { if (MediaCompat.isScopedStorage()) { MediaAdapter.shareToWhatsApp(ctx, extra as String) } else { MediaScannerConnection.scanFile(ctx, arrayOf(extra as String), null, ScanCompletedListener(2, ctx, extra as String)) } } catch (e: ActivityNotFoundException) { Toast.makeText(ctx, ctx.resources.getString(R.string.whatsapp_not_installed_message), Toast.LENGTH_SHORT).show() } }
            // Only under scoped storage: opens the system folder picker aimed at the
            // status folder by rewriting its initial URI from /root/ to /document/ and appending
            // the path with slashes encoded as %2F. For example, "/a/b" becomes "%3Aa%2Fb".
            // Without API 29 the intent stays null and the !! throws. The flags grant read and
            // persistable URI access, and the result comes back under request code 243.
            3 -> { val f = target as StatusListFragment; AppUtils.startAnimation(f.hostActivity, view); AppUtils.disableTemporarily(view); val relativeStatusPath = f.relativeStatusPath; if (MediaCompat.isScopedStorage()) { var intent: Intent? = null; val storageManager = f.hostActivity.getSystemService(Context.STORAGE_SERVICE) as StorageManager; if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent() }; val documentUri = relativeStatusPath.replaceFirst("/", "").replace("/", "%2F"); val modifiedAuth = (intent!!.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")!!).toString().replace("/root/", "/document/") + "%3A" + documentUri; intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(modifiedAuth)); intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION); intent.putExtra("android.content.extra.SHOW_ADVANCED", true); try { f.startActivityForResult(intent, 243) } catch (e: ActivityNotFoundException) { Toast.makeText(f.hostActivity, "DOCUMENT TREE ERROR", Toast.LENGTH_LONG).show() } }; Log.d("grant", f.relativeStatusPath); StatusFragment.accessDialogShown = false; (extra as AlertDialog).dismiss() }
            // The dialog is dismissed before the permission request so the system prompt is not
            // stacked behind it.
            4 -> { val f = target as StatusListFragment; AppUtils.startAnimation(f.hostActivity, view); AppUtils.disableTemporarily(view); (extra as Dialog).dismiss(); f.requestStoragePermission() }
            // Moves the pager one page forward with smooth scrolling unless it already shows the
            // last URL. With three URLs, current 1 goes to 2, while current 2 stays put because 2
            // is not below 3 - 1. A null list leaves the pager unchanged.
            5 -> { val f = target as FullStatusActivity; val current = f.pager.currentItem; val urls = extra as ArrayList<*>?; if (urls != null && current < urls.size - 1) f.pager.setCurrentItem(current + 1, true) }
            // Acts as a manual radio group: every id in extra is unchecked, then the clicked
            // button is checked, and findViewById!! throws if an id is absent from the layout.
            // When an ad is due, the card is emptied before a fresh ad view is inflated into it,
            // so repeated selections never stack ad views, and adShown records that one was
            // displayed.
            6 -> { val base = target as BaseSelectorActivity; val ids = extra as IntArray; for (id in ids) base.findViewById<android.widget.RadioButton>(id)!!.isChecked = false; (view as RadioButton).isChecked = true; if (base.shouldShowAd()) { Log.d("BaseSelectorActivity", "Showing native ad after selection"); val nativeAd = base.nativeAd; val container = base.findViewById<CardView>(R.id.nativeAd)!!; container.removeAllViews(); container.visibility = View.VISIBLE; val adView = base.layoutInflater.inflate(R.layout.native_ad_layout_selector, null, false); container.addView(adView); base.adHelper.showNative(base, adView, true, 4, nativeAd); base.adShown = true } }
            // Opens the salary selector only after hasValidSelection accepts the ids, and
            // finishing this activity keeps it off the back stack. Otherwise a toast asks for a
            // choice and the screen stays open.
            7 -> { val curr = target as CurrencySelectorActivity; AppUtils.startAnimation(curr, view); AppUtils.disableTemporarily(view); val ids = extra as IntArray; if (curr.hasValidSelection(ids)) { curr.startActivity(Intent(curr, SalarySelectorActivity::class.java)); curr.finish() } else { Toast.makeText(curr, "Please select a Playback Mode", Toast.LENGTH_SHORT).show() } }
            // At the end of the selector chain a valid choice shows the pending ad instead of
            // starting a screen, with an AdLoadListener set as its dismiss listener before show is
            // called so it is already attached when the ad closes.
            8 -> { val prof = target as ProfessionSelectorActivity; AppUtils.startAnimation(prof, view); AppUtils.disableTemporarily(view); val ids = extra as IntArray; if (prof.hasValidSelection(ids)) { prof.pendingAd.dismissListener = AdLoadListener(prof); prof.pendingAd.show(prof) } else { Toast.makeText(prof, "Please select a Audio Mode", Toast.LENGTH_SHORT).show() } }
            // A valid choice here moves on to the profession selector and finishes this screen,
            // which makes the order currency, then salary, then profession.
            9 -> { val sal = target as SalarySelectorActivity; AppUtils.startAnimation(sal, view); AppUtils.disableTemporarily(view); val ids = extra as IntArray; if (sal.hasValidSelection(ids)) { sal.startActivity(Intent(sal, ProfessionSelectorActivity::class.java)); sal.finish() } else { Toast.makeText(sal, "Please select a video quality", Toast.LENGTH_SHORT).show() } }
            // Inserts the chosen string as text through a SoftInputController built on the
            // adapter's activity.
            10 -> { SoftInputController((target as FontAdapter).activity).commitText(extra as String) }
            11 -> { SoftInputController((target as EmoticonListAdapter).owner as EmoticonsActivity).commitText(extra as String) }
            // The toast appears before the clip is written, and the clip is stored as plain text.
            12 -> { val f = target as SectionAdapter; val clipboard = f.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager; Toasty.normal(f.context, "Copied to clipboard!").show(); clipboard.setPrimaryClip(ClipData.newPlainText("simple text", extra as String)) }
            13 -> { SoftInputController((target as SectionAdapter).context).commitText(extra as String) }
            // Like the other insert branches, the string goes to commitText, with items cast to
            // Context to build the controller.
            14 -> { SoftInputController((target as EmoticonListAdapter).items as Context).commitText(extra as String) }
            // After copying, the host activity is closed only when the adapter's helper is
            // non-null, and that helper is then cast to StylishProcessTextActivity. A null helper
            // leaves the screen open.
            15 -> { val f = target as EmoticonListAdapter; val clipboard = (f.owner as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager; Toasty.normal(f.owner as Context, "Copied to clipboard!").show(); clipboard.setPrimaryClip(ClipData.newPlainText("simple text", extra as String)); val listener = f.helper as OnTextSelectedListener?; if (listener != null) { (listener as StylishProcessTextActivity).finish() } }
            else -> (target as SoftInputController).showKeyboard((extra as FontPreviewFragment).editText)
        }
    }
}
