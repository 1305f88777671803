/*
 * Screen for applying to create a space, where the user picks a type and an image and fills in
 * name, member nickname and description. Every input change routes to onEditChange, which enables
 * submit only when all five are present. Picking a type goes through the presenter's type request
 * and a dialog. Submitting first uploads the chosen image and then sends the create request with
 * the uploaded address, and the create response closes loading and finishes the screen.
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate.view.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cc.velnomex.ky.databinding.LayoutSpaceCreateBinding
import cc.velnomex.ky.mvp.ui.activity.spacecreate.SpaceCreateDialog
import cc.velnomex.ky.mvp.ui.activity.spacecreate.SpaceCreateEditListener
import cc.velnomex.ky.mvp.ui.activity.spacecreate.SpaceTypeDialog
import cc.velnomex.ky.mvp.ui.activity.spacecreate.bean.SpaceTypeBean
import cc.velnomex.ky.mvp.ui.activity.spacecreate.iview.ISpacecreateView
import cc.velnomex.ky.mvp.ui.activity.spacecreate.presenter.SpacecreatePre
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.NetToast
import com.kotlin.tools.device.DeviceTools

class SpaceCreateAct : BModuleMVPActivity<ISpacecreateView, SpacecreatePre>(), ISpacecreateView,
    SpaceCreateEditListener {

    private lateinit var spaceTypeDialog: SpaceTypeDialog
    private lateinit var binding: LayoutSpaceCreateBinding
    /**
     * Local paths returned by the image picker; empty until a pick succeeds, which keeps submit
     * disabled.
     */
    var mImageList: List<String> = arrayListOf()
    /**
     * -10086L means no type chosen yet; onEditChange keeps submit disabled while it holds this
     * value.
     */
    var spaceTypeId = -10086L


    override fun obtainLayoutId(): View {
        binding = LayoutSpaceCreateBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }


    override fun initView() {
        spaceTypeDialog = SpaceTypeDialog(this)
        binding.rootview.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, 0)
        binding.spaceMemeberName.hintText("成员昵称")
        // Nickname is capped at 5 characters and description at 100, so while empty their counters
        // read 0/5 and 0/100.
        binding.spaceMemeberName.maxLength(5)
        binding.spaceInfoEditView.maxLength(100)
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initListener() {
        binding.selectSpaceType.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // Only requests the type list; the dialog is shown from onSpaceTypeResponsed once
                // the response arrives.
                presnenter?.requestSpaceType()
            }
        })
        binding.commitApply.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                requestCreateSpace()
                UMUtils.event(RecordUtils.SpaceCreateApplyClick())
            }
        })
        binding.selectSpaceImg.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                ImageSelectorUtils.getInstance().helper.onChoosePhoto(this@SpaceCreateAct, 1)
            }
        })
        binding.selectSpaceImg2.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                ImageSelectorUtils.getInstance().helper.onChoosePhoto(this@SpaceCreateAct, 1)
            }
        })
        binding.backImg.setOnClickListener {
            finish()
        }
        binding.spaceCreateInfo.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                SpaceCreateDialog(this@SpaceCreateAct).show()
            }
        })
        binding.spaceName.addEditListener(this)
        binding.spaceMemeberName.addEditListener(this)
        binding.spaceInfoEditView.addEditListener(this)
    }

    /**
     * Field values are read before the upload starts, so edits made while uploading are not sent.
     */
    private fun requestCreateSpace() {
        val spaceName = binding.spaceName.text()
        val memeber_name = binding.spaceMemeberName.text()
        val space_info = binding.spaceInfoEditView.text()
        // Loading is dismissed in onSpaceCreatedResponsed or when the upload fails.
        showLoading()
        ImageSelectorUtils.getInstance().upload.uploadImage(mImageList, this, object :
            BaseUploadImageListener {
            override fun onComplete(mImages: MutableList<String>) {
                // One create request is sent for each uploaded name the uploader returns, each
                // with a fixed base address prefixed to that name.
                mImages.forEach {
                    val path = "https://cdn-public.example/" + it
                    // Posted to the UI thread whatever thread onComplete runs on.
                    runOnUiThread {
                        presnenter?.requestCreateSpace(
                            spaceName,
                            space_info,
                            memeber_name,
                            spaceTypeId,
                            path
                        )
                    }
                }
            }

            // On failure no create request is made; loading is closed, and the message is shown
            // only when it is non-null.
            override fun onError(e: String?) {
                runOnUiThread {
                    dismissLoading()
                    e?.let { NetToast.showToast(it) }
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only a successful pick with data is handled; a cancel leaves the previous image and
            // list in place.
            if (requestCode == ImageSelectorUtils.getInstance().helper.RC_CHOOSE_PHOTO && data != null) {
                // An empty result still replaces the list, and this disables submit on the next
                // input change.
                mImageList = ImageSelectorUtils.getInstance().helper.obtainPathResultBase(data)
                if (mImageList.isNotEmpty()) {
                    onEditChange()
                    // Swaps the two image buttons and decodes the first path as the preview.
                    binding.selectSpaceImg2.visibility = View.VISIBLE
                    binding.selectSpaceImg.visibility = View.INVISIBLE
                    binding.spaceUploadImg.setImageBitmap(
                        BitmapFactory.decodeFile(
                            mImageList[0]
                        )
                    )
                }
            }
        }
    }

    override fun createPresenter(): SpacecreatePre {
        return SpacecreatePre()
    }

    override fun onSpaceTypeResponsed(fromJson: SpaceTypeBean?) {
        // A null bean or a null result list ends here without showing the dialog.
        fromJson?.result?.let { types ->
            spaceTypeDialog.addData(types)
            spaceTypeDialog.spaceTypeCallBack = object : SpaceTypeDialog.SpaceTypeCallBack {
                override fun onSpaceTypeCallBack(seletedPosition: Int) {
                    // The position from the dialog indexes the same types list passed to addData;
                    // the entry's id is stored and its title is shown.
                    spaceTypeId = types[seletedPosition].id
                    binding.spaceTypeName.setText(types[seletedPosition].title)
                    onEditChange()
                }
            }
            spaceTypeDialog.show()
        }
    }

    override fun onSpaceCreatedResponsed(fromJson: Boolean) {
        dismissLoading()
        // finish runs whether or not updated was true; the toast is shown only for true.
        if (fromJson) {
            NetToast.showToast("提交成功，等待管理员审核")
        }
        finish()
    }

    override fun onEditChange() {
        // Example: name and nickname typed, a type chosen and one image picked, but the
        // description empty, gives false; typing one description character flips it to true.
        binding.commitApply.isEnabled = binding.spaceName.isEdit()
                && binding.spaceMemeberName.isEdit()
                && spaceTypeId != -10086L
                && !mImageList.isNullOrEmpty()
                && binding.spaceInfoEditView.isEdit()
    }

}
