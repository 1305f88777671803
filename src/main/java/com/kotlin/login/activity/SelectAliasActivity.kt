/*
 * Shows the alias list passed in the launching intent and handles the user's pick. Picking the
 * alias already logged in reports the current login data to the login module's listener. Picking
 * any other alias asks the server to switch to it. The list is read only after IdentityMark's
 * callback fires. Each pick runs in lifecycleScope, so the suspending switch is tied to this
 * activity.
 */
package com.kotlin.login.activity

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.utils.IdentityMark
import com.kotlin.login.LoginModule
import com.kotlin.login.data.UserAlias
import com.kotlin.login.databinding.ActivitySelectAliasBinding

import kotlinx.coroutines.launch

class SelectAliasActivity : BaseActivityWithViewBinding<ActivitySelectAliasBinding>() {
    override fun getViewBinding(): ActivitySelectAliasBinding {
        return ActivitySelectAliasBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Everything below runs inside this callback, so the list is not bound until it fires; the
        // mIdentity value it passes is not used here.
        IdentityMark.getCustomConfigByConfigIdByCallback { mIdentity ->
            val aliasList = intent.getParcelableArrayListExtra<UserAlias>("userAliasList")

            // With no list under the "userAliasList" key no adapter is set, and the screen shows
            // nothing to pick.
            if (aliasList != null) {
                binding.recyclerView.adapter = AliasSelectAdapter(applicationContext, aliasList) {
                    lifecycleScope.launch {
                        // The first alias is the one already logged in; any other one is switched on the server
                        if (it.id.orEmpty() == LoginModule.loginData!!.userAliasList?.get(0)!!.id) {
                            LoginModule.loginModuleListener?.onLoginDataGet(
                                LoginModule.loginData?.userAliasList?.get(0),
                                LoginModule.loginData?.token,
                                LoginModule.loginData?.oldToken
                            )
                            finish()
                        } else {
                            (switchAlias(it.id.orEmpty()) {
                                // Runs only when the server returns alias info, so a failed switch
                                // leaves this screen open for another choice.
                                finish()
                            })
                        }
                    }
                }
            }
        }

    }

    override fun setTopPadding(): Boolean = false
}
