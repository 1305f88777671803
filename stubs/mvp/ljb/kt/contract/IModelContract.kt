// Stand-in for KotlinMVP (mvp.ljb.kt): what every MVP model is.
package mvp.ljb.kt.contract

interface IModelContract
