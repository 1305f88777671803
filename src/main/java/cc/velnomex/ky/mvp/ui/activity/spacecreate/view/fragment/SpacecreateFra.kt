/*
 * Supplies the view for the space-creation screen by inflating its layout through view binding,
 * and creates its presenter. The callbacks for space types, space creation, data, listeners and
 * views are all left empty.
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate.view.fragment

import android.view.LayoutInflater
import android.view.View
import cc.velnomex.ky.databinding.FraABinding
import cc.velnomex.ky.mvp.ui.activity.spacecreate.bean.SpaceTypeBean
import cc.velnomex.ky.mvp.ui.activity.spacecreate.iview.ISpacecreateView
import cc.velnomex.ky.mvp.ui.activity.spacecreate.presenter.SpacecreatePre
import com.dalnotra.kotlin.base.BModuleMVPFragment

/**
 * Describe: 创建空间的主界面
 */
class SpacecreateFra : BModuleMVPFragment<ISpacecreateView, SpacecreatePre>(),
    ISpacecreateView {

    override fun obtainLayoutId(): View {
        // Assigns the lateinit binding before returning its root, so binding must not be read
        // before this method has run.
        binding = FraABinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }


    override fun createPresenter(): SpacecreatePre {
        return SpacecreatePre()
    }

    override fun onSpaceTypeResponsed(fromJson: SpaceTypeBean?) {
    }

    override fun onSpaceCreatedResponsed(fromJson: Boolean) {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    private lateinit var binding: FraABinding
}
