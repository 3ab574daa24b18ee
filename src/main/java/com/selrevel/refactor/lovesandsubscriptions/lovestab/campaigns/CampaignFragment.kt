/*
 * Shows one campaign image. onCreate reads the image address from the fragment arguments under
 * "param1", onCreateView inflates the binding, and onViewCreated passes that address to
 * ImageLoader for the campaignImage view. Because onCreate runs before onViewCreated, imageUrl is
 * read before the load starts.
 */
package com.selrevel.refactor.lovesandsubscriptions.lovestab.campaigns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image.ImageLoader
import com.selrevel.databinding.FragmentCampaignBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CampaignFragment : Hilt_CampaignFragment() {
    private var imageUrl: String? = null
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCampaignBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUrl = it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCampaignBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so binding is ready here; requireContext throws if the
        // fragment is detached.
        ImageLoader.loadImage(binding.campaignImage, requireContext(), imageUrl.toString())
    }
}
