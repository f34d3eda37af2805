/*
 * Inflates the login-password layout through view binding and returns its root to the fragment
 * host, so views are reached through the binding.
 */
package com.torvolio.restomenu.ui.activity.home.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torvolio.restomenu.databinding.FragmentLoginPasswordBinding

class LoginPasswordFragment : Fragment() {
    /** Nullable reference for viewbinding.*/
    private var _binding: FragmentLoginPasswordBinding? = null

    /** Accessor for viewbinding.*/
    private val binding get() = _binding!!

    /**
     * The layout is inflated with attachToRoot false because the fragment manager attaches the
     * returned view itself; reading the binding before this runs throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        /** Initialize view binding.*/
        _binding = FragmentLoginPasswordBinding.inflate(inflater, container, false)

        /** Return binding root.*/
        return binding.root
    }
}
