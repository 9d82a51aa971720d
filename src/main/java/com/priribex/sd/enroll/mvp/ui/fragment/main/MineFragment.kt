/*
 * Runs the account screen: it shows the signed-in user's profile, the app version and the cache
 * size, and offers avatar change, password pages, cache clearing, an update check and logout. User
 * actions arrive through handlerClick and the event-bus subscriber, which call the injected
 * presenter. The presenter's replies come back to handleFlag as a string flag plus a payload, and
 * each branch fills views or starts follow-up work. Changing the avatar chains a permission
 * request, a single-image picker, a square crop, compression and upload across onActivityResult.
 * Two lateinit fields, the profile object and the bottom sheet, are filled lazily and checked with
 * isInitialized before use.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.OnClick
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.InformationContract
import com.priribex.sd.enroll.app.security.WebLauncher
import com.priribex.sd.enroll.app.versionUpdateFresh.VersionFresh
import com.priribex.sd.enroll.app.versionUpdateFresh.VersionUtils
import com.priribex.sd.enroll.app.role.RoleManager
import com.priribex.sd.enroll.component.InformationComponentImpl
import com.priribex.sd.enroll.imageloader.GlideImageEngine
import com.priribex.sd.enroll.mvp.model.entity.information.InformationDTO
import com.priribex.sd.enroll.mvp.model.entity.information.TeacherAttribute
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeUserInfoResult
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionResult
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.GraduateAttribute
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.UndergraduateAttribute
import com.priribex.sd.enroll.mvp.presenter.InformationPresenter
import com.priribex.sd.enroll.mvp.ui.activity.face.FaceDetectActivity
import com.priribex.sd.enroll.mvp.ui.activity.information.UserInformationActivity
import com.priribex.sd.enroll.util.DialogUtils
import com.priribex.sd.enroll.util.LogoutHelper
import com.priribex.sd.enroll.util.SensorsTracker
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebStorage
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class MineFragment : BaseFragment<InformationPresenter>(), InformationContract.InformationView
{
    // Assigned in initData before the first profile load is requested; handleFlag uses it to load
    // a remote avatar URL.
    private lateinit var mImageLoader: ImageLoader

    // Built only on the first tap of the forget-password row and reused for every later tap; each
    // option's listener dismisses it.
    private lateinit var bottomSheetDialog:BottomSheetDialog

    // Set only by the "user_information" flag; handlerClick checks isInitialized so the details
    // page cannot open before the profile has loaded.
    private lateinit var informationDTO: InformationDTO

    /**
     * 更新版本和缓存
     */
    private fun updateVersionAndCache() {
        val versionName = DeviceUtils.getVersionName(activity)
        requireView().findViewById<TextView>(R.id.tv_fm_version_value).text =
            String.format(resources.getString(R.string.text_setting_version_current), versionName)
        // Posting defers the directory walk to a later pass of the current thread's looper, so the
        // version label is set first.
        Handler().post {
            // Bytes are divided by 1000 and then by 1024, and the result is formatted to two
            // decimals; for example, 2,048,000 bytes shows as 2.00.
            val cacheSize =
                (DataHelper.getDirSize(DataHelper.getCacheFile(activity)) / 1000.0 / 1024.0)
            requireView().findViewById<TextView>(R.id.tv_fm_cache_value).text =
                String.format(
                    resources.getString(R.string.text_setting_cache_value), String.format("%.2f", cacheSize)
                )
        }
    }

    /**
     * 打开找回密码
     */
    private fun openPasswordRecovery(mUrl:String) {
        // Opens the recovery page and then closes the sheet, so the phone and e-mail options leave
        // the dialog the same way.
        openWebPage(mUrl, "找回密码")
        bottomSheetDialog.dismiss()
    }

    /**
     * 清空web页面缓存
     */
    private fun clearWebData() {
        WebStorage.getInstance().deleteAllData()
        CookieSyncManager.createInstance(mContext)
        val instance = CookieManager.getInstance()
        instance.removeSessionCookie()
        instance.removeAllCookie()
        instance.flush()
        CookieSyncManager.getInstance().startSync()
    }

    /**
     * 修改用户头像
     */
    private fun compressAndUploadAvatar(mUri:Uri) {
        // Luban compresses the cropped image asynchronously. Only onSuccess hands the compressed
        // file to the presenter for upload; a failure only shows a toast and leaves the preview
        // that onActivityResult already set.
        Luban.with(activity).load(mUri)
            .setCompressListener(object:OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file:File) {
                    mPresenter?.uploadAvatar(file)
                }
                override fun onError(e:Throwable) {
                    ArmsUtils.makeText(activity, "头像上传失败")
                }
            }).launch()
    }

    /**
     * 显示忘记密码弹窗
     */
    private fun showForgetPasswordDialog() {
        // A null parent is enough here because the inflated view becomes the bottom sheet's
        // content.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_forget_password, null)
        //取消
        contentView.findViewById<View>(R.id.tv_cancel).setOnClickListener { bottomSheetDialog.dismiss() }
        // 人脸
        contentView.findViewById<View>(R.id.tv_dbfp_face).setOnClickListener {
            SensorsTracker.trackEvent("my_face_button_1")
            // Role 0 first goes through the camera and storage permission request, which also
            // initializes RoleManager, before face detection; any other role opens face detection
            // directly.
            if (RoleManager.getRole() == 0) {
                requestCameraAndFaceDetect()
            } else {
                startFaceDetectActivity()
            }
            // The sheet closes right away and does not wait for the permission result.
            bottomSheetDialog.dismiss()
        }

        //手机号码
        contentView.findViewById<View>(R.id.tv_dbfp_phone).setOnClickListener {
            SensorsTracker.trackEvent("my_phone_button_2")
            openPasswordRecovery("https://authserver.campus.example/retrieve-password/passwordMobile/index.html?t=1636959411543&service=https%3A%2F%2Fauthserver.campus.example%2Fauthserver%2Fmobile%2Fcallback%3FappId%3DYOUR_APP_ID")
        }
        //电子邮箱
        contentView.findViewById<View>(R.id.tv_dbfp_email).setOnClickListener { openPasswordRecovery("https://authserver.campus.example/authserver/moblieFindPwdByMailPage.do") }

        // Created after the listeners are attached; the caller must still call show(), as
        // handlerClick does.
        bottomSheetDialog = BottomSheetDialog(mContext, R.style.BottomDialog)
        bottomSheetDialog.setContentView(contentView)
    }

    /**
     * 请求照片选择器
     */
    private fun requestPhotoPicker() {
        // RxPermissions emits true only when every listed permission is granted, so a single
        // denial means the picker never opens and nothing else happens.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE)
            .subscribe { flag ->
                if (flag) {
                    // Opens a single-image picker that can also take a photo through the app's
                    // file provider; the choice comes back to onActivityResult under
                    // M_REQUEST_CODE_CHOOSE.
                    Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .theme(R.style.Matisse_Dracula)
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true, "com.priribex.sd.enroll.fileProvider"))
                        .countable(false)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .imageEngine(GlideImageEngine())
                        .forResult(M_REQUEST_CODE_CHOOSE)
                }
            }
    }

    /**
     * 请求打开摄像头并进入人脸识别验证界面
     */
    private fun requestCameraAndFaceDetect() {
        RxPermissions(this).request(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { flag ->
                if (flag) {
                    // RoleManager is initialized only after the permissions are granted, and
                    // before the detection activity starts.
                    RoleManager.init(mContext)
                    startFaceDetectActivity()
                }
            }
    }

    /**
     * 打开新的html界面
     */
    private fun openWebPage(h5Url:String, h5Name:String) {
        // Every web entry on this screen (help, card and password pages) goes through WebLauncher
        // with this fragment as the host.
        WebLauncher.openUrl(h5Url, h5Name, activity, this, null)
    }

    /**
     * 裁剪图片
     */
    private fun startImageCrop(uri:Uri) {
        // The crop output goes to the public Pictures directory, which is created if missing. The
        // file name is the current millisecond time, so each crop writes a new file.
        val mExternalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!mExternalStoragePublicDirectory.exists()) {
            mExternalStoragePublicDirectory.mkdirs()
        }
        val file = File(mExternalStoragePublicDirectory, System.currentTimeMillis().toString() + ".jpg")

        val destinationUri = Uri.fromFile(file)
        // Forces a 1:1 crop capped at 500 by 500 pixels; for example, a 3000 by 2000 photo ends up
        // at most 500 by 500.
        val uCrop = UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(500, 500)
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // Saves as JPEG at quality 50; Luban compresses the result again before upload.
        options.setCompressionQuality(50)
        options.setHideBottomControls(true)
        // Free-style cropping is off and the bottom controls are hidden, so the square ratio set
        // above stays fixed.
        options.setFreeStyleCropEnabled(false)
        options.setToolbarColor(resources.getColor(android.R.color.black))
        options.setStatusBarColor(resources.getColor(android.R.color.black))
        uCrop.withOptions(options)
        // Started through this fragment so the result returns to onActivityResult under
        // UCrop.REQUEST_CROP; nothing starts if the fragment has no context.
        context?.let { uCrop.start(it, this) }
    }

    /**
     * 进入人脸识别验证界面
     */
    private fun startFaceDetectActivity() {
        ArmsUtils.startActivity(FaceDetectActivity::class.java)
    }

    // Receives the presenter's results keyed by a string flag. Each branch casts mObject to the
    // type that flag carries, so a payload of another type throws ClassCastException. Flags not
    // listed fall through to the empty else branch.
    override fun handleFlag(mFlag:String,mObject:Any?) {
        when (mFlag) {
            "user_information" -> mObject.let {
                // Kept for the user-details page that handlerClick opens.
                informationDTO = it as InformationDTO
                val avatar = informationDTO.getAvatar()
                requireView().findViewById<TextView>(R.id.tv_fm_real_name).text = informationDTO.getRealName()
                requireView().findViewById<TextView>(R.id.tv_fm_organization).text = informationDTO.getOrganizationName()
                requireView().findViewById<TextView>(R.id.tv_fm_user_number).text = informationDTO.getIdsUid()
                //加载头像
                if (!avatar.isNullOrEmpty()) mImageLoader.loadImage(mContext,
                    ImageConfigImpl.builder()
                        .url(avatar)
                        .imageView(requireView().findViewById<CircleImageView>(R.id.civ_fm_photo))
                        .placeholder(R.drawable.ic_photo_default)
                        .build())
                else when (informationDTO.getGender()) {
                    // Reached only when the avatar URL is null or empty: gender 1 picks the male
                    // icon, 2 the female icon, and any other value the neutral one.
                    1 -> requireView().findViewById<CircleImageView>(R.id.civ_fm_photo).setImageResource(R.drawable.default_male_icon)
                    2 -> requireView().findViewById<CircleImageView>(R.id.civ_fm_photo).setImageResource(R.drawable.default_female_icon)
                    else -> requireView().findViewById<CircleImageView>(R.id.civ_fm_photo).setImageResource(R.drawable.middle_sex)
                }

            }
            "user_information_graduate" -> mObject.let {
                // The organization line is XSMC, a hyphen, then MC, or LQLB when MC is null or
                // empty; for example, XSMC "A", MC "" and LQLB "B" give "A-B".
                it as GraduateAttribute
                requireView().findViewById<TextView>(R.id.tv_fm_real_name).text = it.getXM()
                requireView().findViewById<TextView>(R.id.tv_fm_user_number).text = it.getXH()
                requireView().findViewById<TextView>(R.id.tv_fm_organization).text = it.getXSMC() +'-' +
                        if (!it.getMC().isNullOrEmpty()) it.getMC() else it.getLQLB()
            }
            "user_information_teacher" ->mObject.let {
                // Teacher records fill the same three views, using ZGH as the number and DWMC
                // alone as the organization.
                it as TeacherAttribute
                requireView().findViewById<TextView>(R.id.tv_fm_real_name).text = it.getXM()
                requireView().findViewById<TextView>(R.id.tv_fm_user_number).text = it.getZGH()
                requireView().findViewById<TextView>(R.id.tv_fm_organization).text = it.getDWMC()
            }
            "user_information_undergraduate" -> mObject.let {
                // Undergraduate records show DWMC and BJMC joined by a hyphen as the organization.
                it as UndergraduateAttribute
                requireView().findViewById<TextView>(R.id.tv_fm_real_name).text = it.getXM()
                requireView().findViewById<TextView>(R.id.tv_fm_user_number).text = it.getXH()
                requireView().findViewById<TextView>(R.id.tv_fm_organization).text = it.getDWMC() +'-'+ it.getBJMC()
            }

            "user_upload_file" -> mPresenter?.loadUserInformation()

            "recognition_person_information_code" -> mObject.let {
                // Only the first record is checked. An empty list and a null or empty image URI
                // both show the same no-base-photo toast; otherwise nothing is shown.
                it as MutableList<SenseTimeUserInfoResult>
                if (it.size > 0) {
                    val eurl = it[0].getImageURI()
                    if (eurl.isNullOrEmpty())
                    ArmsUtils.makeText(activity, "没有您的底库照片，请联系网络中心")
                } else {
                    ArmsUtils.makeText(activity, "没有您的底库照片，请联系网络中心")
                }
            }

            "wisedu_user_exit" -> {
                try {
                    LogoutHelper.logout(activity!!)
                } catch (e : Exception) {
                    LogoutHelper.logout(activity!!)
                }
            }

            "version_check_edition" -> {
                mObject.also {
                    it as CheckVersionResult
                    // When there is no new version, the user is told so, and on a later looper
                    // pass VersionUtils.deleteDownApk is called with 1.
                    if (!it.getHasNewVersion()) {
                        ArmsUtils.makeText(activity, "您已安装最新版本")
                        Handler().post {
                            VersionUtils.deleteDownApk(activity, 1)
                        }
                    }else
                    {
                        // With a new version, the download starts only if the URL is non-empty and
                        // all three permissions are granted; otherwise nothing happens.
                        val downloadUrl = it.getDownloadUrl()
                        if (!downloadUrl.isNullOrEmpty()) {
                            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe { grant ->
                                    if (grant) VersionFresh.Builder()
                                        .contextThemeWrapper(activity)
                                        .apkUrl(downloadUrl)
                                        .downFlag(1)
                                        .build()
                                }
                        }
                    }
                }
            }

            else -> {}
        }
    }
    override fun showMessage(message:String) {
        // Qualified super picks InformationView's default showMessage rather than another
        // inherited one.
        super<InformationContract.InformationView>.showMessage(message)
    }

    override fun initData(savedInstanceState:Bundle?) {
        // Adjusts the toolbar so it sits below the immersive status bar.
        ImmersionBar.setTitleBar(this, requireView().findViewById<Toolbar>(R.id.toolbar))
        // Must be assigned before loadUserInformation below, because the profile reply may use the
        // loader for the avatar.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
        requireView().findViewById<TextView>(R.id.toolbar_title).text ="我的"
        DataHelper.getIntergerSF(activity, "wisedu_user_type")
        // Starts the profile load; its reply is handled in handleFlag.
        mPresenter?.loadUserInformation()
        //更新
        updateVersionAndCache()
    }
    override fun setupFragmentComponent(appComponent:AppComponent) {
        // Builds the injection component with this fragment as the module's view and injects the
        // presenter used throughout this class.
        InformationComponentImpl.builder()
            .appComponent(appComponent)
            .module(this)
            .build().inject(this)
    }

    override fun initView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View
    {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val inflate = inflater.inflate(R.layout.fragment_mine, container, false)

        return inflate
    }

    override fun setData(data:Any?) {
    }

    override fun useEventBus():Boolean {
        // Registers the fragment with the event bus so that handlerEventBus receives refresh
        // events.
        return true
    }


    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled, so cancelling the picker or the cropper leaves the
        // avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            val result = data?.getStringExtra("mResult")
            when (requestCode) {
                M_REQUEST_CODE_CHOOSE -> {
                    //照片选择器
                    val mResult = Matisse.obtainResult(data)
                    // Only the first selected URI is used, which matches maxSelectable(1), and it
                    // goes straight to the crop step.
                    if (mResult != null) {
                        if (mResult.size > 0) {
                            val uri = mResult[0]
                            uri?.let {
                                startImageCrop(it)
                            }
                        }
                    }
                }
                UCrop.REQUEST_CROP -> {
                    //裁剪图片
                    val croppedUri = UCrop.getOutput(data!!)
                    // The crop is shown at once from the local file before compression and upload
                    // finish, so the image changes even if the upload later fails.
                    if (croppedUri != null) {
                        Glide.with(this)
                            .load(croppedUri)
                            .into(requireView().findViewById<CircleImageView>(R.id.civ_fm_photo))
                        compressAndUploadAvatar(croppedUri)
                    }
                }
            }
        }
    }



    companion object {
        /**
         * Request code shared by the picker launch and onActivityResult; it must not collide with
         * UCrop.REQUEST_CROP, which the same when also matches.
         */
        const val M_REQUEST_CODE_CHOOSE = 88

        @JvmStatic
        fun newInstance(param1:String, param2:String):MineFragment {
            // Arguments are stored in the bundle so they survive re-creation; onCreate reads them
            // back.
            val mMineFragment = MineFragment()
            val mBundle = Bundle()
            mBundle.putString("param1", param1)
            mBundle.putString("param2", param2)
            mMineFragment.arguments = mBundle
            return mMineFragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Filled from the arguments in onCreate; they stay null when the fragment is created without
    // newInstance.
    private var param1:String? = null
    private var param2:String? = null

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    // ButterKnife sends clicks on every listed view to this method; the message container and the
    // information row share one branch.
    @OnClick(value = [R.id.civ_fm_photo, R.id.tv_fm_information, R.id.tv_fm_card, R.id.tv_fm_help, R.id.tv_fm_update_password, R.id.tv_fm_forget_password, R.id.tv_fm_cache, R.id.tv_fm_version, R.id.tv_fm_exit,R.id.ll_msg_container])
    fun handlerClick(view:View) {
        when (view.id) {
            R.id.civ_fm_photo -> requestPhotoPicker()
            R.id.ll_msg_container,
            R.id.tv_fm_information -> {
                // 用户信息尚未加载时不跳转
                if (this::informationDTO.isInitialized) {
                    val intent = Intent(activity,UserInformationActivity::class.java)
                    intent.putExtra("information_param", informationDTO)
                    ArmsUtils.startActivity(intent)
                }
            }
            R.id.tv_fm_card -> {
                SensorsTracker.trackEvent("my_certificate_4")
                openWebPage("http://ehall.campus.example/qljfwapp/sys/lwElectronicPass/*default/index.do", "工作证件")
            }
            R.id.tv_fm_help -> {
                openWebPage("http://203.0.113.10:8012//AppInfo/HelpList", "使用帮助")
            }
            R.id.tv_fm_update_password -> {
                SensorsTracker.trackEvent("my_password_button_1")
                openWebPage("https://authserver.campus.example/personalInfo/personalMobile/index.html#/setPassword", "修改密码")
            }
            R.id.tv_fm_forget_password ->
            {
                // The sheet is built on the first tap and reused afterwards, so its listeners are
                // attached only once.
                if (!this::bottomSheetDialog.isInitialized) showForgetPasswordDialog()
                bottomSheetDialog.show()
            }
            R.id.tv_fm_cache ->
            {
                // Deletion and relabelling are posted, so they run after this click handler
                // returns; updateVersionAndCache then shows the reduced size.
                Handler().post {
                    DataHelper.deleteDir(DataHelper.getCacheFile(mContext))
                    updateVersionAndCache()
                }
            }
            R.id.tv_fm_version ->
            {
                mPresenter?.checkVersion()
            }
            R.id.tv_fm_exit ->
            {
                // Logout runs only from onConfirm; dismissing the dialog does nothing.
                DialogUtils.showConfirmDialog(mContext, "退出登录", "确定退出当前账号吗？", object:DialogUtils.ConfirmListener {
                    override fun onConfirm(position:Int) {
                        mPresenter?.logout()
                    }
                }, -1)
            }
        }
    }

    // Delivered on the main thread for events posted with this tag; only the string
    // "event_user_refresh" triggers a refresh, and other strings are ignored.
    @Subscriber(tag = "user_information_refresh", mode = ThreadMode.MAIN)
    fun handlerEventBus(mEvent:String) {
        when (mEvent) {
            "event_user_refresh" -> {
                mPresenter?.refreshUserInformation()
            }
        }
    }


}
