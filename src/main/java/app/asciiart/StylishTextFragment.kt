/*
 * Shows one input string in many generated styles as a vertical list. onCreateView inflates a
 * layout whose root is the RecyclerView itself. onViewCreated reads the KEY_INPUT argument, runs
 * it through StyleGenerator and adds every result to the adapter. Selections reach the host
 * activity only if it implements OnTextSelectedListener.
 */
package app.asciiart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.databinding.LayoutRecyclerviewBinding
import app.emoticon.adapter.EmoticonListAdapter
import app.stylish.OnTextSelectedListener
import textstyle.StyleGenerator

class StylishTextFragment : Fragment() {
  lateinit var binding: LayoutRecyclerviewBinding
  lateinit var adapter: EmoticonListAdapter
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val inflate = inflater.inflate(R.layout.layout_recyclerview, container, false)
    val recyclerView = inflate as RecyclerView
    binding = LayoutRecyclerviewBinding(recyclerView, recyclerView)
    return inflate
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    var text = arguments?.getString("KEY_INPUT")
    val recyclerView = binding.recyclerView
    requireContext()
    recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
    adapter = EmoticonListAdapter(requireContext())

    if (activity is OnTextSelectedListener) {
      adapter.helper = activity as OnTextSelectedListener
    }

    recyclerView.setAdapter(adapter)

    // If there is no KEY_INPUT argument, the list stays empty; an empty string is swapped for a
    // placeholder so there is still something to style.
    if (text != null) {
      if (text.length == 0) {
        text = "Type something"
      }
      val styledTexts = StyleGenerator(requireContext()).generate(text)

      (adapter.items as ArrayList<String>).addAll(styledTexts)
      adapter.notifyDataSetChanged()
    }
  }
}
