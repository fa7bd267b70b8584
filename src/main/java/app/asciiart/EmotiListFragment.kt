/*
 * Shows the saved favorite emoticons as a vertical list. It inflates the layout, reads the
 * favorites from EmotiLoader using the fragment's context, and passes them to an
 * EmoticonListAdapter. When no list comes back, or the list is empty, the empty-state text is made
 * visible instead; nothing here hides that text again.
 */
package app.asciiart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import prefs.EmotiLoader
import app.emoticon.adapter.EmoticonListAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.pelvavex.statusdownloader.photo.video.stylishtext.model.EmotiModel

class EmotiListFragment : Fragment() {
  var items: ArrayList<EmotiModel>? = null
  var repository: EmotiLoader? = null
  lateinit var recyclerView: RecyclerView
  lateinit var emptyView: TextView
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_emoticon_list, container, false)
    repository = EmotiLoader()
    emptyView = view.findViewById<TextView>(R.id.empty)!!
    val toolbar: MaterialToolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)!!
    val context = context
    // Favorites are read only while the fragment has a context; otherwise items stays null and the
    // list is given no adapter.
    items = if (context == null) null else EmotiLoader.loadFavorites(context)

    recyclerView = view.findViewById<RecyclerView>(R.id.recycle_files)!!
    recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
    if (items != null) recyclerView.setAdapter(EmoticonListAdapter(requireContext(), items as ArrayList<EmotiModel>))
    // Nothing to show: reveal the empty-state text
    if (items == null) {
      emptyView.setVisibility(View.VISIBLE)
    } else if (items!!.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE)
    }
    return view
  }
}
