package cc.velnomex.kymeditation.utils;

import android.graphics.Color;

import java.util.Random;

public class RandomUtils {

	/**
	 * 获取随机颜色
	 */
	public static int getRandomColor() {
		Random random = new Random();

		// 随机16进制颜色代码
		String red = Integer.toHexString(random.nextInt(256)).toUpperCase();
		String green = Integer.toHexString(random.nextInt(256)).toUpperCase();
		String blue = Integer.toHexString(random.nextInt(256)).toUpperCase();

		// 如果颜色代码为1位就前面加个0
		red = red.length() == 1 ? "0" + red : red;
		green = green.length() == 1 ? "0" + green : green;
		blue = blue.length() == 1 ? "0" + blue : blue;

		// 最终颜色代码
		return Color.parseColor("#" + red + green + blue);
	}

	/**
	 * 获取随机数，范围为 min - max
	 * @param min 最小值
	 * @param max 最大值
	 * @return 范围内的随机数
	 */
	public static int getRandomNum(int min, int max) {
		// Both ends are inclusive, so min 3 and max 5 gives 3, 4 or 5.
		return min + (int) (Math.random() * (max - min + 1));
	}

	/**
	 * 获取随机数，范围为 0 - max
	 * @param max 最大值
	 * @return 范围内的随机数
	 */
	public static int getRandomNum(int max) {
		return getRandomNum(0, max);
	}
}
