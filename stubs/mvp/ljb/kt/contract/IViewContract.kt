// Stand-in for KotlinMVP (mvp.ljb.kt): what every MVP view is.
package mvp.ljb.kt.contract

interface IViewContract
