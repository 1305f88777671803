// Stand-in for KotlinMVP (mvp.ljb.kt): the base of the models.
package mvp.ljb.kt.model

import mvp.ljb.kt.contract.IModelContract

open class BaseModel : IModelContract
