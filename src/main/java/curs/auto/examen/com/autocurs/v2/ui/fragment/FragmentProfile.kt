/*
 * Profile screen that signs the user in with Google through Firebase Auth, saves the name, photo
 * and provider as a UserAcount through AsyncProcesData, and shows the stored account with its
 * counts. onCreate builds the Firebase and Google clients and registers the activity-result
 * launcher. The sign-in path runs from button, to launcher, to callback, to ID token, to
 * firebaseAuthWithGoogle, to setProfile, to updateAccount. updateAccount starts the save and then
 * LoadUserAccount, which shows either the login buttons or the close and add-points buttons
 * depending on whether a stored account exists. The close button writes a placeholder account,
 * shows it, then signs out of Firebase.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentProfileBinding
import curs.auto.examen.com.autocurs.v1.controller.AsyncProcesData
import curs.auto.examen.com.autocurs.v1.model.signin.FacebookProfile
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount

import java.util.Objects

class FragmentProfile : BaseFragment(){
    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView or after onDestroyView.
     * LoadUserAccount checks _binding before using this.
     */
    private val binding: FragmentProfileBinding get() = _binding!!
    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var googleSignInLauncher: ActivityResultLauncher<Intent>
    /**
     * Refreshed from auth in every onStart.
     */
    private var firebaseUser: FirebaseUser? = null

    private var processData: AsyncProcesData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher is registered here because AndroidX only allows registerForActivityResult
        // before the fragment reaches STARTED, not from a click handler.
        initGoogleV2()

        this.processData = AsyncProcesData()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load finishes later on the main thread, possibly after the view is gone, which is
        // why its result checks _binding.
        LoadUserAccount().execute()
        onClickListener()
    }

    override fun onStart() {
        super.onStart()
        firebaseUser = auth.currentUser
    }

    private fun initGoogleV2(){
        // Initialize Firebase Auth
        auth = Firebase.auth
        initGClient()
    }

    /**
     * Parses the JSON with Gson. If parsing yields null, nothing is saved. A picture URL is shown
     * at once and saved; without one, "blank" is saved as the photo.
     */
    private fun convertToObjectFacebook(jsonInString: String){
        val mapper = Gson()
        val data: FacebookProfile? = mapper.fromJson(jsonInString, FacebookProfile::class.java)

        if (data != null) {
            if (data.picture != null && data.picture.data != null){
                val urlImage = data.picture.data.url
                Picasso.get().load(urlImage).into(binding.imgPhoto)
                setProfile(urlImage, data.name, "Fb")
            }else {
                setProfile("blank", data.name, "Fb")
            }
        }
    }

    /**
     * Builds a new UserAcount with only name, photo and provider set. Every other field keeps what
     * the UserAcount constructor gives it.
     */
    private fun setProfile(url_image: String, name: String?, provider: String) {
        val newAcount = UserAcount()
        newAcount.userName = name
        newAcount.photoUrl = url_image
        newAcount.provider = provider
        updateAccount(newAcount)
    }

    private fun setProfileAbout(url_image: String?, user: String?, countBilet: Int?, countTheme: Int?, countPoint: Int?) {
        // If the image load fails, Picasso shows the default drawable. A null count prints as
        // "null" because Int?.toString() returns that text, so null gives "null" and 5 gives "5".
        Picasso.get().load(url_image).error(R.drawable.img_defould_personal).into(binding.imgPhoto)
        binding.tvUsername.text = user
        binding.viewStatistic.tvFinishBilet.text = countBilet.toString()
        binding.viewStatistic.tvFinishTheme.text = countTheme.toString()
        binding.viewStatistic.tvFinishPoint.text = countPoint.toString()
    }

    /**
     * The save and the reload are started back to back. Nothing here makes the reload wait for the
     * save to finish.
     */
    private fun updateAccount(userAccount: UserAcount) {
        if (this.processData != null) this.processData!!.UpdateUser(activity, userAccount).execute()
        LoadUserAccount().execute()
    }

    private fun onClickListener(){

        binding.btnGoogle.setOnClickListener{signInWithGoogle()}
        // The placeholder is written and shown before the Firebase sign-out.
        binding.btnClose.setOnClickListener { closeAccount(); signOut()}
        // Uses the same action id that FragmentProfileDirections wraps.
        binding.btnAddPoint.setOnClickListener{findNavController().navigate(
            R.id.action_fragment_profile_to_fragment_information
        )}
        binding.btnTwit.setOnClickListener { btnLoginTwit()}
    }

    private fun signInWithGoogle() {
        val signInIntent = googleSignInClient.signInIntent
        // The result arrives in the callback registered in initGClient.
        googleSignInLauncher.launch(signInIntent)
    }

    private fun initGClient(){
        //Initialize Google
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // requestIdToken with the web client id is what makes account.idToken available to build
        // the Firebase credential below.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);
        googleSignInLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    val account = task.getResult(ApiException::class.java)
                    val idToken = account.idToken
                    firebaseAuthWithGoogle(idToken!!)

                } catch (e: ApiException) {
                    // Google Sign In failed
                    Log.w("TAG", "Google sign in failed", e)
                }
            } else {
                // Sign in was not successful, handle errors
                Log.w("TAG", "Google Sign-In was canceled or had an error")
                Toast.makeText(context, "Google Sign-In canceled or had an error.", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Exchanges the Google ID token for a Firebase credential; no access token is passed.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information

                    val currentUser = auth.currentUser
                    // currentUser?.photoUrl.toString() yields the text "null" when there is no
                    // photo, and that text is what gets saved.
                    setProfile(currentUser?.photoUrl.toString(), currentUser?.displayName, "Google")

                } else {
                    // If sign in fails, display a message to the user.
                    println("signInWithCredential:failure " + task.exception)
                    Toast.makeText(context, "Authentication Failed.", Toast.LENGTH_SHORT).show()
                }
            }
    }
    /**
     * Saves a placeholder account and shows it immediately without waiting for the reload. The
     * counts shown are the defaults of a fresh UserAcount.
     */
    private fun closeAccount(){
        val newAcount = UserAcount()
        newAcount.userName = "UserName"
        newAcount.photoUrl = "http://203.0.113.10/teste/examenauto/img/img_defould_personal.png"
        newAcount.provider = "blank"
        updateAccount(newAcount)
        setProfileAbout(newAcount.photoUrl, newAcount.userName, newAcount.countBilet, newAcount.countTheme, newAcount.countPoint)
    }
    private fun signOut(){
        auth.signOut()
    }
    private fun freebaseAuthWithGoogle(acct: GoogleSignInAccount?) {

        setProfile(Objects.requireNonNull(acct?.photoUrl).toString(), acct?.email.toString(), "Google")
    }

    fun btnLoginTwit() {

    }

    /**
     * Same background-read pattern as in FragmentInformation, but it also toggles the buttons.
     */
    inner class LoadUserAccount : AsyncTask<Void?, Void?, Void?>() {
        var userAcount: UserAcount? = null
        override fun onPreExecute() {
            super.onPreExecute()
            userAcount = UserAcount()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            userAcount = userAcount?.getUser(activity)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // The task can finish after onDestroyView, so it stops here instead of reading the
            // binding getter, which would throw.
            if (_binding == null) return
            // A stored account hides the social login and shows close and add-points. No account
            // shows the reverse.
            if (userAcount != null) {
                setProfileAbout(userAcount!!.photoUrl.toString(),
                    userAcount!!.userName.toString(),
                    userAcount!!.countBilet,
                    userAcount!!.countTheme,
                    userAcount!!.countPoint)

                binding.buttonLoginSocial.visibility = View.GONE
                binding.btnClose.visibility = View.VISIBLE
                binding.btnAddPoint.visibility = View.VISIBLE
            } else {
                binding.buttonLoginSocial.visibility = View.VISIBLE
                binding.btnClose.visibility = View.GONE
                binding.btnAddPoint.visibility = View.GONE
            }
        }
    }

}
