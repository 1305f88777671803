package cc.velnomex.pay.bean

/**
 * data:{
			"orderMoney": 903700,
			"paidMoney": 202450
		}
 */
data class CalculateResultBean(val orderMoney:Int,val paidMoney : Int)
