/*
 * Shows one route image loaded from a remote folder and offers it for download. The image path
 * comes from the navigation arguments and is appended to a fixed base URL, and both Picasso and
 * the download button use the same resulting URL. Pinch-zoom is attached to the image view only
 * after Picasso reports a successful load. The download task reports back through the delegate
 * callback, and its result string is shown as a toast. View binding exists only between
 * onCreateView and onDestroyView.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.routes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentShowImageBinding
import curs.auto.examen.com.autocurs.v1.other.DownloadFileFromURL

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ShowImageFragment : Fragment(), DownloadFileFromURL.TaskDelegate {
    private var _binding: FragmentShowImageBinding? = null
    /**
     * Saved in onAttach so the download callback has a context for its toast.
     */
    private var ctx: Context? = null
    /**
     * Stays null until an image has loaded successfully, so a failed load leaves the view without
     * zoom.
     */
    private var photoAttacher: PhotoViewAttacher? = null
    private var showAds = true

    /**
     * The result text from the download task is shown unchanged as the toast message, with no
     * check for null or empty text.
     */
    override fun onTaskEndWithResult(success: String?) {
        Toast.makeText(ctx, success, Toast.LENGTH_LONG).show()
    }

    /**
     * Read lazily from the fragment's arguments on first access; fromBundle throws if "img_path"
     * or "name_title" is missing or null.
     */
    val argument: ShowImageFragmentArgs by navArgs()

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShowImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                ShowImageFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setView() {
        binding.includeActionBar.tvActionbar.text = resources.getText(R.string.route)
        binding.includeActionBar.ivDelete.setImageResource(R.drawable.download)
        binding.includeActionBar.ivDelete.visibility = View.VISIBLE
        // For an imgPath of "r1.jpg", the download URL is ".../scoala_auto/rute/r1.jpg", the same
        // one Picasso loads below.
        binding.includeActionBar.ivDelete.setOnClickListener { DownloadFileFromURL(requireContext(), this).execute("https://driving-app.example/scoala_auto/rute/" + argument.imgPath) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the binding is already set here.
        Picasso.get().load("https://driving-app.example/scoala_auto/rute/" + argument.imgPath).into(binding.mIvF, object : Callback {
            override fun onSuccess() {
                try {
                    // The attacher is created after the drawable is in the view so that zoom
                    // bounds match the loaded image; any exception is ignored and the plain image
                    // stays.
                    photoAttacher = PhotoViewAttacher(binding.mIvF)
                    photoAttacher?.update()
                } catch (e: Exception) {
                }
            }

            override fun onError(e: Exception) {}
        })
    }
}
