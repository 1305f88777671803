// Stand-in for KotlinMVP dao (dao.ljb.kt): what every DAO protocol is.
package dao.ljb.kt.core

interface IDaoInterface
