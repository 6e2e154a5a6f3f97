/*
 * Shows a single ad's image as its own fragment. newInstance puts the Ad into the arguments bundle
 * under "ad", and onCreate reads it back into ad. onCreateView then inflates the binding and has
 * Glide load the ad's image into adImageView.
 */
package com.norsaria.glamour.features.main.salonDetails.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.norsaria.glamour.data.network.pojo.auth.Ad
import com.norsaria.glamour.databinding.FragmentAdItemBinding
import com.norsaria.glamour.di.module.GlideApp

class AdItemFragment : Fragment() {
    private var ad: Ad? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The ad stays null when the fragment has no arguments, and Glide is then given a null
            // image.
            ad = it.getSerializable("ad") as Ad?
        }
    }

    private lateinit var binding: FragmentAdItemBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdItemBinding.inflate(inflater,container,false)
        GlideApp.with(binding.adImageView)
            .load(ad?.image)
            .into(binding.adImageView)
        return binding.root
    }

    companion object {
        fun newInstance(ad: Ad?): AdItemFragment {
            val fragment = AdItemFragment()
            val args = Bundle()
            // The key must match the one read in onCreate. Passing the ad through the arguments
            // bundle lets the fragment get it back when the fragment is recreated.
            args.putSerializable("ad", ad)
            fragment.arguments = args
            return fragment
        }
    }
}
