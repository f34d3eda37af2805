/*
 * Shows the signed-in user's profile: the name and picture from stored login data, a vertical list
 * of five navigation rows, and a fragment container. The adapter starts with id 1 selected,
 * matching the Personal Information fragment loaded at startup. Each row click calls back into
 * onNavigationItemSelected, which swaps the fragment for ids 1 and 2 and shows a toast for ids 3
 * to 5.
 */
package com.torvolio.restomenu.ui.activity.home.profile

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torvolio.restomenu.R
import com.torvolio.restomenu.base.BaseActivity
import com.torvolio.restomenu.databinding.ActivityProfileBinding
import com.torvolio.restomenu.ui.activity.auth.adminlogin.model.AdminLoginResponce
import com.torvolio.restomenu.ui.activity.home.profile.fragment.LoginPasswordFragment
import com.torvolio.restomenu.ui.activity.home.profile.fragment.PersonalInfoFragment

class ProfileActivity : BaseActivity<ActivityProfileBinding>() {

    lateinit var mainData: AdminLoginResponce


    override fun getInjectViewBinding(): ActivityProfileBinding {
        return ActivityProfileBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The stored JSON is parsed into AdminLoginResponce, and the name and picture are then
        // read from its data.pAccount.
        val mainDataJson = appPreferences.getString("CUSTOMER_DATA", "")
        mainData = Gson().fromJson(mainDataJson, AdminLoginResponce::class.java)
        binding.tvUserName.text = mainData.data.pAccount.account_FName


        // The profile picture is stored as a Base64 string; it is decoded to bytes, then to a
        // Bitmap for the image view.
        val pictureBytes = Base64.decode(
            mainData.data.pAccount.account_Profile_Picture_File_Bytes,
            Base64.DEFAULT
        )
        val picture = BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.size)
        binding.profileImage.setImageBitmap(picture)

        // RecyclerView setup
        binding.rvNavigationBtn.layoutManager = LinearLayoutManager(this)

        val items = listOf(
            NavigationProfileItem(1,R.drawable.pro_img1, "Personal Information"),
            NavigationProfileItem(2,R.drawable.login_img, "Login & Password"),
            NavigationProfileItem(3,R.drawable.pro_img3, "Privacy Policy"),
            NavigationProfileItem(4,R.drawable.pro_img4, "Terms and Condition"),
            NavigationProfileItem(5,R.drawable.pro_img5, "Log out")
        )


        // The function reference passes this activity's handler to the adapter as its click
        // callback.
        val adapter = NavigationProfileAdapter(items,::onNavigationItemSelected, 1) // Default selected item ID is 1
        binding.rvNavigationBtn.adapter = adapter


        loadFragment(PersonalInfoFragment())
    }

     /**
      * These ids match the ones given to items; any other id does nothing.
      */
     fun onNavigationItemSelected(selectedItemId: Int) {
        when (selectedItemId) {
            1 -> loadFragment(PersonalInfoFragment())
            2 -> loadFragment(LoginPasswordFragment())
            3 -> showToast("Privacy Policy")
            4 -> showToast("Terms and Conditions")
            5 -> showToast("Log out")
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * replace removes whatever fragment is in container2 before adding the new one, so only one
     * panel shows at a time.
     */
    private fun loadFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container2, fragment)
            .commit()
    }


}
