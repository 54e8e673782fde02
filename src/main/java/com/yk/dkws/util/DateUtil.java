/*
 * Groups static date helpers built on SimpleDateFormat. They format millis or reformat date text,
 * parse text to millis or a Date, compare two dates, and compute age, month length and leap years.
 * They also render durations and elapsed time as Chinese text. Each call creates its own
 * formatter, so no formatter state is shared between calls. Failures mostly end in a default value
 * ("", 0, null or the input text) rather than an exception, while getAge throws on a null birth
 * date.
 */
package com.yk.dkws.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
	/**
	 * 格式化毫秒为指定格式
	 * 
	 * @param row
	 *            毫秒数(如果毫秒数为负数则返回"")
	 * @param format
	 *            制定的时间格式
	 * @return 返回的按指定格式格式化好的时间
	 */
	public static String format(long row, String format) {
		String result = "";
		// An empty pattern also yields ""; zero is allowed and formats the epoch instant.
		if (row >= 0 && !TextUtils.isEmpty(format)) {
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
			Date dt = new Date(row);
			result = sdf.format(dt);
		}
		return result;
	}

	/**
	 * 格式化已给定时间格式的时间为新的时间格式
	 * 
	 * @param time
	 *            原时间
	 * @param oldFormat
	 *            原时间格式
	 * @param newFormat
	 *            新时间格式
	 * @return 按新格式格式化好的时间，解析失败返回""
	 */
	public static String format(String time, String oldFormat, String newFormat) {
		String result = "";
		if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(newFormat)) {
			SimpleDateFormat sdf1 = new SimpleDateFormat(oldFormat, Locale.CHINA);
			SimpleDateFormat sdf2 = new SimpleDateFormat(newFormat, Locale.CHINA);
			try {
				Date dt = sdf1.parse(time);
				result = sdf2.format(dt);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 获取指定时间与当前时间的时间差
	 */
	public static long getIntervalTime(String activityTime, String format) {
		long interval = 0;
		DateFormat df = new SimpleDateFormat(format, java.util.Locale.ENGLISH);
		try {
			Date date = df.parse(activityTime);
			long currentTime = System.currentTimeMillis();
			// Positive when the parsed time lies in the future and negative when past; a parse
			// failure returns 0, the same as a time equal to now.
			interval = date.getTime() - currentTime;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return interval;
	}

	/**
	 * 获取指定时间的时间戳
	 */
	public static long getTimeMillis(String activityTime, String format) {
		long ctime = 0;
		// Parsed with an English locale, unlike the Chinese-locale methods around it; 0 signals a
		// parse failure.
		DateFormat df = new SimpleDateFormat(format, java.util.Locale.ENGLISH);
		try {
			Date date = df.parse(activityTime);
			ctime = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ctime;
	}

	/**
	 * 根据时间差转成"??天??小时??分??秒"
	 */
	public static String calculateTimeBySec(long time) {
		// time is treated as milliseconds; a negative value gives null.
		if (time < 0) {
			return null;
		} else {
			// Each field subtracts the larger units already taken. For example, 90061000 ms gives
			// 1 day, 1 hour, 1 minute and 1 second, printed as 1天1小时1分1秒. 61000 ms prints as 1分1秒
			// because zero leading units are dropped.
			int days = (int) (time / (24 * 3600 * 1000));
			int hour = (int) ((time - (long) days * 24 * 3600 * 1000) / (3600 * 1000));
			int minute = (int) ((time - (long) days * 24 * 3600 * 1000 - hour * 3600 * 1000) / (60 * 1000));
			int second = (int) ((time - (long) days * 24 * 3600 * 1000 - hour * 3600 * 1000 - minute * 60 * 1000) / 1000);
			if (days < 1) {
				if (hour < 1) {
					if (minute < 1) {
						return second + "秒";
					}
					return minute + "分" + second + "秒";
				}
				return hour + "小时" + minute + "分" + second + "秒";
			} else {
				return days + "天" + hour + "小时" + minute + "分" + second + "秒";
			}
		}
	}

	/**
	 * 比较两个日期的大小，date1比date2晚返回1，date1比date2早返回-1，相等返回0
	 */
	public static int compareDates(String date1, String format1, String date2, String format2) {
		int after = 0;
		if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2) && !TextUtils.isEmpty(format1)
				&& !TextUtils.isEmpty(format2)) {

			try {
				SimpleDateFormat sdf1 = new SimpleDateFormat(format1, Locale.CHINA);
				SimpleDateFormat sdf2 = new SimpleDateFormat(format2, Locale.CHINA);
				Date d1 = sdf1.parse(date1);
				Date d2 = sdf2.parse(date2);
				// Any exception, including a parse failure, leaves 0, so a failure reads the same
				// as equal dates.
				if (d1.after(d2)) {
					after = 1;
				} else if (d1.before(d2)) {
					after = -1;
				}
			} catch (Exception e) {
			}
		}
		return after;
	}

	// 获取当前时间
	public static String currentTime() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(currentTime);
	}

	// 将时间转为时间戳
	public static String DateToTimeStamp(String date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String timestampString = "";
		Date d;
		try {
			d = simpleDateFormat.parse(date);
			// Dividing by 1000 gives whole seconds, returned as decimal text; a parse failure
			// returns "".
			long timestamp = d.getTime() / 1000;
			timestampString = timestamp + "";
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return timestampString;
	}

	/**
	 * 精确到年月根据出生日期计算年龄
	 * 
	 * @param birthDay
	 *            如果年龄小于0，则返回为0岁
	 */
	public static int getAge(Date birthDay) {
		if (birthDay == null) {
			throw new RuntimeException("出生日期不能为null");
		}
		Date currentDate = new Date();
		SimpleDateFormat format_y = new SimpleDateFormat("yyyy");
		SimpleDateFormat format_M = new SimpleDateFormat("MM");
		String birth_year = format_y.format(birthDay);
		String this_year = format_y.format(currentDate);
		String birth_month = format_M.format(birthDay);
		String this_month = format_M.format(currentDate);
		int age = Integer.parseInt(this_year) - Integer.parseInt(birth_year);
		// Two-digit MM strings compare in the same order as month numbers, and the day is ignored.
		// Born in 1990-08 with now in 2024-03 gives 34 - 1 = 33, and a birthday later this month
		// already counts.
		if (this_month.compareTo(birth_month) < 0) {
			age -= 1;
		}
		if (age < 0) {
			age = 0;
		}
		return age;
	}

	/*
	 * 获取某月最后一天
	 */
	public static int getEndDateOfMonth(int year, int month) {
		int endDate;
		// February and every value not listed, including months outside 1 to 12, take the
		// leap-year branch; month 13 of 2024 gives 29.
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
			endDate = 31;
		} else if (month == 4 || month == 6 || month == 9 || month == 11) {
			endDate = 30;
		} else {
			if (isLeapYear(year)) {
				endDate = 29;
			} else {
				endDate = 28;
			}
		}
		return endDate;
	}

	/*
	 * 判断闰年
	 */
	public static boolean isLeapYear(int year) {
		boolean leap = true;

		// 2000 is leap by this branch; 1900 reaches the next branch and fails the century test,
		// while 2024 passes it.
		if (year % 400 == 0) {// 整除400的是闰年
			return leap;
		} else if (year % 4 == 0) { // 能被4整除的不能被100整除也是闰年
			return leap && !(leap && (year % 100 == 0));
		} else {
			return false;
		}
	}

	/**
	 * 字符串转日期; null when the text does not parse
	 */
	public static Date strToDate(String str, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 日期转字符串
	 */
	public static String dateToStr(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	/**
	 * How long ago a "yyyy-MM-dd HH:mm:ss" time was: 刚刚, N分钟前, N小时前, N天前, or its date
	 * after 30 days; the text itself when it does not parse.
	 */
	public static String getTimerule(String time) {
		Date date = strToDate(time, "yyyy-MM-dd HH:mm:ss");
		if (date == null)
			return time;
		// Integer division floors the elapsed minutes, so 150 minutes gives 150 / 60 = 2小时前. A
		// time in the future gives a negative count and prints 刚刚.
		long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
		if (minutes < 1)
			return "刚刚";
		if (minutes < 60)
			return minutes + "分钟前";
		if (minutes < 24 * 60)
			return minutes / 60 + "小时前";
		if (minutes < 30 * 24 * 60)
			return minutes / (24 * 60) + "天前";
		// From 30 days on, only the date is shown, formatted in the default locale.
		return dateToStr(date, "yyyy-MM-dd");
	}
}
