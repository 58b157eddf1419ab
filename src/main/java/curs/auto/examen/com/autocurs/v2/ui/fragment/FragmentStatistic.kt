/*
 * Shows how many tickets ("bilet") and themes the user has covered, as two segment bars with
 * "n/total" labels. onCreate starts LoadUserAcount, which fetches the user in the background and
 * then, back on the main thread, shows either the empty-state text or both statistic blocks. When
 * both counts are present, initValue turns them into percentages, colours each bar by threshold
 * and writes the labels.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentStatisticBinding
import curs.auto.examen.com.autocurs.v1.fragment.FragmentBase
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount

class FragmentStatistic : FragmentBase() {

    /**
     * Holds the view binding only from onCreateView to onDestroyView, and binding throws outside
     * that window. Code that can run late, such as the task callback, checks _binding first.
     */
    private var _binding: FragmentStatisticBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        _binding = FragmentStatisticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Inner class, so the task can reach the fragment's activity, _binding and initValue.
     */
    inner class LoadUserAcount : AsyncTask<Void, Void, Void>() {
        var userAcount: UserAcount? = null

        override fun onPreExecute() {
            super.onPreExecute()
            // Starts from a blank UserAcount on the main thread, and doInBackground replaces it
            // with getUser's result. A null result takes the empty-state branch.
            userAcount = UserAcount()
        }

        override fun doInBackground(vararg params: Void): Void? {
            userAcount = userAcount?.getUser(activity)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // The task is started from onCreate and can finish when no view binding exists, so it
            // returns without touching views.
            if (_binding == null) return
            if (userAcount != null) {
                binding.tvEmpty.visibility = View.GONE
                binding.statistic2.visibility = View.VISIBLE
                binding.statistic1.visibility = View.VISIBLE
                val countBilet = userAcount?.getCountBilet()
                val countTheme = userAcount?.getCountTheme()
                // Both counts are needed, and if either is null the blocks stay visible with their
                // layout defaults.
                if (countBilet != null && countTheme != null) {
                    initValue(countBilet, countTheme)
                }
            } else {
                binding.tvEmpty.visibility = View.VISIBLE
                binding.statistic2.visibility = View.GONE
                binding.statistic1.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoadUserAcount().execute()
    }

    fun initValue(valueBilet: Int, valueTheme: Int) {
        // 30 tickets and 14 themes in total
        val theme = valueTheme * 100f / 14
        val bilet = valueBilet * 100f / 30

        // The thresholds are strict: 86.67 gets the success colour, while exactly 50.0 (15
        // tickets) misses the yellow band and gets the error colour.
        if (bilet > 85) {
            binding.segmentBar.setProgressColor(ContextCompat.getColor(requireActivity(), R.color.colorSuccess_bilet))
        } else {
            if (bilet > 50) {
                binding.segmentBar.setProgressColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.default_yellow
                    )
                )
            } else {
                binding.segmentBar.setProgressColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorError_bilet
                    )
                )
            }
        }



        // Same bands as the ticket bar, so 7 themes (50.0) is coloured as an error and 13 themes
        // (≈92.86) as success.
        if (theme > 85) {
            binding.segmentBarTheme.setProgressColor(ContextCompat.getColor(requireActivity(), R.color.colorSuccess_bilet))
        } else {
            if (theme > 50) {
                binding.segmentBarTheme.setProgressColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.default_yellow
                    )
                )
            } else {
                binding.segmentBarTheme.setProgressColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorError_bilet
                    )
                )
            }
        }

        binding.numberStatistic.text = "$valueBilet/30"
        binding.numberStatisticTheme.text = "$valueTheme/14"
        // Progress takes the percentage, not the raw count, so both bars share a 0–100 scale when
        // counts do not exceed their totals.
        binding.segmentBarTheme.progress = theme
        binding.segmentBar.progress = bilet
    }

    /**
     * Both FragmentBase hooks are overridden with empty bodies.
     */
    override fun ProgressLoad() {}

    override fun lazyLoad() {}
}
