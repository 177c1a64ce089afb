/*
 * Static helpers for java.util.Date and Calendar. They drop the time of day, shift dates by days,
 * weeks, months or years, and test whether a date lies within a span before today or before
 * another date. They convert strings to dates and back, using SimpleDateFormat patterns or fixed
 * year-month-day layouts. They also read and write Republic of China calendar dates, whose year is
 * the Gregorian year minus 1911. Calendars come from the default time zone and locale, so results
 * follow the host clock and zone. The range checks shift months through addMonths, and ROC parsing
 * inserts separators before handing the text to doParseDate.
 */
package com.tortevan.otp.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class DateUtils {
	
	/**
     * [ISO_LINK]
     * xxxx-xx-xx unit=day
     */
    public static final String ISO_LINK = "-";
    /**
     * [中華民國]
     */
    public static final String ROC_LINK = "/";

    /**
     * [FORMAT]
     *
     */
    public static final String FORMAT_MONTH_DAY     = "MM/yy";
    public static final String FORMAT_DATE_yyyyMMdd = "yyyyMMdd";
    public static final String FORMAT_DATE_yyMMdd   = "yyMMdd";
    public static final String FORMAT_DATE_MMdd     = "MMdd";
    public static final String FORMAT_DATE_yyyMMdd  = "yyyMMdd";
    public static final String FORMAT_DATE_WITH_SLASH  = "yyyy/MM/dd";
    public static final String FORMAT_DATETIME_WITH_SLASH  = "yyyy/MM/dd HH:mm:ss";
    public static final String FORMAT_DB_DATE_TIME  = "yyyy/MM/dd a HH:mm:ss";
    
    public static final String FORMAT_TIME_HHmm = "HH:mm";
    public static final String FORMAT_TIME_HHmmss = "HHmmss";
    public static final String FORMAT_DATE_TIME = "yyyyMMddHHmmss";


    /**
     * Midnight at the start of the current day in the default time zone; the range checks below
     * measure from this value.
     */
    public static Date today() {
        return getDateOnly(new Date());
    }

    public static Date tomorrow() {
        // Adds a day to now before truncating, so the result is midnight of the following day.
        return getDateOnly(addDays(new Date(), 1));
    }

    public static Date getDateOnly(Date date) {
        return org.apache.commons.lang3.time.DateUtils.truncate(date, Calendar.DATE);
    }

    public static Date nextDay(Date date) {
        Date d = addDays(date, 1);
        return getDateOnly(d);
    }

	/**
	 * Any parse failure or bad pattern is caught and yields null rather than an exception, so
	 * callers must check for null.
	 */
	public static Date getDate(String str, String pattern){
		Date date = null;
		try{
			DateFormat dateFormat = new SimpleDateFormat(pattern);
			date = dateFormat.parse(str);			
		}catch(java.lang.Exception e){			
		}
		return date;
	}

    /**
     * 建立日期物件 若年、月、日None value，將回傳null
     *
     * @param iYear : 1980
     * @param iMonth : 1 ~ 12
     * @param iDay : 1 ~ 31
     * @return date
     */
    public static Date getDate(int iYear, int iMonth, int iDay) {
        // Any part at or below zero gives null. The Calendar is lenient, so out-of-range parts
        // roll over: month 13 of 2023 becomes January 2024, and 2023-02-30 becomes March 2.
        if (iYear > 0 && iMonth > 0 && iDay > 0) {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the time fields, so the result is midnight on that day.
            calendar.clear();

            calendar.set(Calendar.YEAR, iYear);
            calendar.set(Calendar.MONTH, iMonth - 1);
            calendar.set(Calendar.DATE, iDay);

            return calendar.getTime();
        }
        return null;
    }

    public static String dateToString(Date date, String format) {
        // A null date and a pattern that SimpleDateFormat rejects both give the empty string.
        String result = "";
        try {
        	if (date != null) {
        		DateFormat df = new SimpleDateFormat(format);
                result = df.format(date);
        	}
        } catch (Exception e) {
        	
        }
        return result;
    }

    public static boolean isWithinPastMonths(Date d, int queryMonthLimit) {
    	return isWithinPastMonths(d, queryMonthLimit, true);
    }

    /**
     * True when d, with its time dropped, is on or after a cutoff n months before today. With
     * monthFirstDay the count starts from the first of this month. Example: today 2024-05-20 and
     * n=3 give a cutoff of 2024-02-01 with monthFirstDay and 2024-02-20 without.
     */
    public static boolean isWithinPastMonths(Date d, int queryMonthLimit, boolean monthFirstDay) {
    	Date upperLimit = today();
        d = getDateOnly(d);
        if(monthFirstDay){
        	upperLimit = org.apache.commons.lang3.time.DateUtils.truncate(upperLimit, Calendar.MONTH);
        }
        // Goes through this class's addMonths, so an end-of-month today stays at month end: today
        // 2024-04-30 with n=1 and no truncation gives 2024-03-31.
        upperLimit = addMonths(upperLimit, -queryMonthLimit);
        return !upperLimit.after(d);
    }

    public static boolean isWithinPastWeeks(Date d, int queryWeekLimit) {
        Date upperLimit = today();
        d = getDateOnly(d);
        // The cutoff is exactly queryWeekLimit weeks of seven days before today; a d on that day
        // still counts.
        upperLimit = org.apache.commons.lang3.time.DateUtils.addWeeks(upperLimit, -queryWeekLimit);
        return !upperLimit.after(d);
    }
    
    public static boolean isWithinPastWeeks(Date d_beg,Date d_end, int queryWeekLimit) {
        // Unlike d_beg, d_end is not truncated, so the cutoff keeps d_end's time of day. A d_beg
        // on the cutoff day is therefore excluded whenever d_end is later than midnight.
        Date upperLimit = d_end;
        d_beg = getDateOnly(d_beg);
        upperLimit = org.apache.commons.lang3.time.DateUtils.addWeeks(upperLimit, -queryWeekLimit);
        return !upperLimit.after(d_beg);
    }
   
    
    /**
     * 日期 + 年度
     * 
     * @param d : date
     * @param year : 增加年資
     * @return
     */
    public static Date addYears(Date d, int year) {
        if (d != null) {
            return org.apache.commons.lang3.time.DateUtils.addYears(d, year);
        }		
        return null;
    }

    /**
     * 日期 + 月份
     * 
     * @param d : date
     * @param month : 增加月資
     * @return
     */
    public static Date addMonths(Date d, int month) {
        if (d != null) {
        	// Commons Lang clamps to the target month's length (2024-01-31 plus one month gives
        	// 2024-02-29), and a start that is not a month's last day keeps its day number.
        	Date newDate = org.apache.commons.lang3.time.DateUtils.addMonths(d, month);
        	
        	Calendar cal = Calendar.getInstance();
        	cal.setTime(d);
        	
        	// check if date(day) is last day of month, then shift to last day of the new month
        	int lastDateOfMonth = cal.getActualMaximum(Calendar.DATE);
        	// When the start is the last day of its month, the result moves to the last day of the
        	// target month: 2023-02-28 plus one month gives 2023-03-31 rather than 2023-03-28. The
        	// time of day is kept.
        	if (cal.get(Calendar.DATE) == lastDateOfMonth) {
	        	Calendar newCal = Calendar.getInstance();
	        	newCal.setTime(newDate);
        		
        		newCal.set(Calendar.DATE, newCal.getActualMaximum(Calendar.DATE));
        		newDate = newCal.getTime();
        	}

            return newDate;
        }
        return null;
    }

    public static Date FirstDay(int month) {
		Calendar c1 = Calendar.getInstance();
		// The offset is relative to the current month and the current clock time is kept, so
		// FirstDay(-1) is the first of last month at this moment's time.
		c1.add(Calendar.MONTH, month); 

		c1.set(Calendar.DATE, 1);	
		return c1.getTime();
	}

    public static Date LastDay(int month) {
                Calendar c2 = Calendar.getInstance();
                // Same offset rule as FirstDay, then the day is set to the target month's length,
                // so LastDay(1) in January 2024 gives 2024-02-29 at the current clock time.
                c2.add(Calendar.MONTH, month);

		int lastday = c2.getActualMaximum(Calendar.DATE);
		c2.set(Calendar.DATE, lastday);
		return c2.getTime();
	}
    
    /**
     * 日期 + 天
     * 
     * @param d : date
     * @param day : 增加天數
     * @return
     */
    public static Date addDays(Date d, int day) {
        if (d != null) {
            return org.apache.commons.lang3.time.DateUtils.addDays(d, day);
        }
        return null;
    }

    public static boolean isPastDate(Date d) {
        if (d == null) {
            return false;
        }
        // Both sides are at midnight, so a time earlier today is not past; isFutureDate below
        // mirrors this with before().
        return today().after(getDateOnly(d));
    }

    public static boolean isFutureDate(Date d) {
        if (d == null) {
            return false;
        }
        return today().before(getDateOnly(d));
    }

    public static boolean isToday(Date d) {
        if (d == null) {
            return false;
        }
        // Commons Lang compares era, year and day of year, so the time of day is ignored.
        return org.apache.commons.lang3.time.DateUtils.isSameDay(d, today());
    }
    
    public static int daysBetweenTwoDates(Date startDate, Date endDate) {
    	// A missing date counts as zero days, the same result as equal dates.
    	if(startDate == null || endDate == null ) return 0;
    	
        long sl = toStartDate(startDate).getTime();
        long el = toStartDate(endDate).getTime();
        long tl = el - sl;
        // Both ends are at midnight before subtracting. Dividing by 86,400,000 milliseconds
        // truncates toward zero, and the result is negative when endDate is earlier. Example:
        // 2024-01-10 to 2024-02-11 gives 32.
        int days = (int)(tl / (1000 * 60 * 60 * 24));
        return days;
    }

	public static boolean isDateInPeriodByYear(Date startDate, Date endDate, int years) {
		// Zero years or a missing date gives false.
		if (startDate == null || endDate == null || years == 0) {
			return false;
		}
		
		long endPeriodValue = toStartDate(addYears(startDate, years)).getTime();
		long endDateValue = toStartDate(endDate).getTime();
		
		// The comparison is strict: with startDate 2020-03-15 and years 1, an endDate of
		// 2021-03-14 is in the period and 2021-03-15 is not. Negative years move the boundary
		// earlier.
		if (endDateValue < endPeriodValue) {
			return true;
		}
		else {
			return false;
		}
	}


    	/**
    	 * 回傳當天的時間刻度 0
    	 *
    	 * @param date
    	 * @return
    	 */
    	public static Date toStartDate(Date date) {
    		if (date == null) {
    			return date;
    		}
    		Calendar c = Calendar.getInstance();
    		c.setTime(date);
    		c.set(Calendar.HOUR_OF_DAY, 0);
    		c.set(Calendar.MINUTE, 0);
    		c.set(Calendar.SECOND, 0);
    		c.set(Calendar.MILLISECOND, 0);
    		return c.getTime();
    	}

    	/**
    	 * 回傳當天的時間刻度 23:59:59.999
    	 *
    	 * @param date
    	 * @return
    	 */
    	public static Date toEndDate(Date date) {
    		if (date == null) {
    			return date;
    		}
    		Calendar c = Calendar.getInstance();
    		c.setTime(date);
    		c.set(Calendar.HOUR_OF_DAY, 23);
    		c.set(Calendar.MINUTE, 59);
    		c.set(Calendar.SECOND, 59);
    		c.set(Calendar.MILLISECOND, 999);
    		return c.getTime();
    	}

        public static boolean isValidISODateFormat(String isoDate) {
        	boolean pass = true;
        	try {
    		    // The string must be exactly eight digits in yyyyMMdd order. strToDate with an
    		    // empty separator only parses length 8; for any other length its null makes
    		    // setTime throw, which is caught as false.
    		    int yyyy = Integer.parseInt(isoDate.substring(0,4));
    		    int MM = Integer.parseInt(isoDate.substring(4,6));
    		    int dd = Integer.parseInt(isoDate.substring(6));
    		    
    		    Calendar cal = Calendar.getInstance();
            	cal.setTime(DateUtils.strToDate(isoDate, ""));

    		    int year = cal.get(Calendar.YEAR);
    		    int month = cal.get(Calendar.MONTH) + 1;
    		    int day = cal.get(Calendar.DAY_OF_MONTH);

    		    // The lenient Calendar rolls invalid days forward, so the round trip exposes them:
    		    // 20230229 becomes March 1 and fails, while 20240229 passes.
    		    if (yyyy != year || MM != month || dd != day) {
    		    	pass = false;
    		    }
			} catch (Exception e) {
				pass = false;
			}
        	
        	return pass;
        }

        public static Calendar shiftToMidnight(Calendar c) {
        	// Changes and returns the same Calendar instance.
        	c.set(Calendar.HOUR_OF_DAY, 0);
        	c.set(Calendar.MINUTE, 0);
        	c.set(Calendar.SECOND, 0);
        	c.set(Calendar.MILLISECOND, 0);

        	return c;
        }

        public static Date shiftToMidnight(Date d) {
        	Calendar c = Calendar.getInstance();
        	c.setTime(d);
        	shiftToMidnight(c);
        	// Writes the midnight value back into the caller's Date object and returns it, so the
        	// argument itself changes; getBeginOfDate returns a new Date instead.
        	d.setTime(c.getTime().getTime());
        	return d;
        }

        public static Date getBeginOfDate(Date d) {
        	Calendar c = Calendar.getInstance();
        	 c.setTime(d);

        	 shiftToMidnight(c);
        	 d = c.getTime();
        	 return d;
        }
        
        public static Date getEndOfDate(Date d) {
        	Calendar c = Calendar.getInstance();
        	 c.setTime(d);

        	 shiftToMidnight(c);
        	 
        	 // One day past midnight minus one millisecond gives 23:59:59.999 of the same day, the
        	 // value toEndDate sets field by field.
        	 c.add(Calendar.DAY_OF_YEAR, 1);
        	 c.add(Calendar.MILLISECOND, -1);
        	 d = c.getTime();
        	 return d;
        }

        public static boolean inRange(Calendar testDate, Calendar start, Calendar end) {
            // Both ends are exclusive; a testDate equal to start or end gives false.
            return (testDate.after(start) && testDate.before(end));
        }
        
        /**
         * Check if testDate is between start and end, both ends inclusive.
         * @param testDate
         * @param start
         * @param end
         * @return
         */
        public static boolean inRangeAndEquals(Date testDate, Date start, Date end) {
                return (!testDate.before(start) && !testDate.after(end));
            }
        /**
         * 字串to日期
         *
         * @param sISODate
         * @return
         */
        public static Date strToDate(String sISODate) {
            return strToDate(sISODate, "");
        }

        /**
         * 字串to日期,can't cal: 03.04.xxx
         *
         * @param sISODate : xxxx{sLink}xx{sLink}xx
         * @param sLink : -
         * @return
         */
        public static Date strToDate(String sISODate, String sLink) {
            if (StringUtils.isBlank(sISODate)) {
                return null;
            }

            Date dt = null;
            if (StringUtils.isNotBlank(sLink)) {
                // String.split treats sLink as a regular expression, and exactly three parts are
                // required; anything else gives null. Non-numeric parts throw
                // NumberFormatException, which is not caught.
                String[] tokens = sISODate.split(sLink);

                if (tokens.length == 3) {
                    int iYear = Integer.parseInt(tokens[0]);
                    int iMonth = Integer.parseInt(tokens[1]);
                    int iDay = Integer.parseInt(tokens[2]);

                    dt = getDate(iYear, iMonth, iDay);
                }
            } else {
                // Without a separator, only an eight-character yyyyMMdd string is parsed; other
                // lengths give null.
                if (sISODate.length() == 8) {
                    int iYear = Integer.parseInt(sISODate.substring(0, 4));
                    int iMonth = Integer.parseInt(sISODate.substring(4, 6));
                    int iDay = Integer.parseInt(sISODate.substring(6, 8));

                    dt = getDate(iYear, iMonth, iDay);
                }
            }

            return dt;
        }
        public static int getDate(Date when) {
            Calendar c = Calendar.getInstance();
            c.setTime(when);
            return c.get(Calendar.DATE);
        }

        // Number of days in the month of the given date
        public static int getMonthDays(Date when) {
            Calendar c = Calendar.getInstance();
            c.setTime(when);
            // getActualMaximum gives the real month length: 29 for February 2024 and 28 for
            // February 2023.
            return c.getActualMaximum(Calendar.DATE);
        }

        public static int getYear(Date when) {
            Calendar c = Calendar.getInstance();
            c.setTime(when);
            return c.get(Calendar.YEAR);
        }

        //Calendar.MONTH is (0 ~ 11), so need to plus 1
        public static int getMonth(Date when) {
            Calendar c = Calendar.getInstance();
            c.setTime(when);
            return c.get(Calendar.MONTH) + 1;
        }

    	public static boolean isMoreThanAMonth(Date startDate, Date endDate) {
    		int days = daysBetweenTwoDates(startDate, endDate);
    		int startMonthDays = getMonthDays(startDate);

    		// The end must be strictly more days away than the start month has. From 2024-01-10
    		// (January has 31 days), an end of 2024-02-10 (31 days) gives false and 2024-02-11 (32
    		// days) gives true.
    		if (days > startMonthDays) {
    			return true;
    		}
    		else {
    			return false;
    		}
    	}

    	public static boolean isHHmm(String HHmm){
			if (HHmm == null) return false;
    		// Requires exactly four characters in HHmm form: 2359 passes, while 2400 and 0960
    		// fail. Non-numeric parts are caught as false.
    		if (HHmm.length() != 4) return false;
    		try{
	    		int HH = new Integer(HHmm.substring(0, 2));
	    		int mm = new Integer(HHmm.substring(2));
	    		if (HH > 23 || HH < 0) return false;
	    		if (mm > 59 || mm < 0) return false;
    		}catch(Exception e){
    			return false;
    		}
    		return true;
    	}

    	public static boolean isWithinMinutes(Date d, int minutes) {
    		Date limit = org.apache.commons.lang3.time.DateUtils.addMinutes(d, minutes);
    		// True while the current time is before d plus the given minutes; isWithinSeconds
    		// below applies the same rule with seconds.
    		return (new Date()).before(limit);
    	}

    	public static boolean isWithinSeconds(Date d, int seconds) {
    		Date limit = org.apache.commons.lang3.time.DateUtils.addSeconds(d, seconds);
    		return (new Date()).before(limit);
    	}

    	public static Date dateIncrease(Date when, Integer yyyy, Integer MM, Integer dd, boolean dateOnly) {
    		if (when == null) {
    			throw new RuntimeException("when == null");
    		}

    		Calendar cal = Calendar.getInstance();
    		cal.setTime(when);

    		// Year offsets below -100 are rejected, and a null offset counts as zero.
    		if (yyyy != null && yyyy.intValue() < -100) {
    			throw new RuntimeException("yyyy must more than -100");
    		}
    		// Offsets apply year, then month, then day, and the order matters: 2023-01-31 plus one
    		// month and one day becomes 2023-02-28, then 2023-03-01.
    		cal.add(Calendar.YEAR, (yyyy==null ? 0 : yyyy.intValue()));
    		cal.add(Calendar.MONTH, (MM==null ? 0 : MM.intValue()));
    		cal.add(Calendar.DAY_OF_MONTH, (dd==null ? 0 : dd.intValue()));
    		Date result = cal.getTime();

    		if (dateOnly) {
    			result = getDateOnly(result);
    		}
    		return result;
    	}

        /**
         * The method accepts as input the format of input and the format for
         * the output of time and then converts the given String sourceTime
         * to a time in the wanted format.
         *
         * @param sourceTime the time in String format
         * @param sourceFormat the format of the sourceTime
         * @param targetFormat the desired format of the output
         * @return the targetFormat as a String
         * @throws java.text.ParseException if sourceTime does not match sourceFormat
         */
        public static String changeFormat(String sourceTime, String sourceFormat, String targetFormat) throws ParseException {
            // Parses, then reformats: sourceTime 20240105 with yyyyMMdd and target yyyy/MM/dd
            // gives 2024/01/05.
            DateFormat df = new SimpleDateFormat(sourceFormat);
            Date d = df.parse(sourceTime);
            DateFormat df2 = new SimpleDateFormat(targetFormat);
            return df2.format(d);
        }

        /**
         * 取得目前的時間 ,並格式化成指定字串格式
         * @param sDateTimeFormat 日期格式
         * @return 格式化後日期,如果參數有誤,轉換或其它錯誤 當回傳空字串
         * @see java.time.format.DateTimeFormatter
         */
        public static String getcurrentTimeStrByDateFormat(String  sDateTimeFormat){
         return getDateTimeStrByDateFormat(LocalDateTime.now(), sDateTimeFormat);
        }
        /**
         * LocalDateTime 轉為 指定字串格式
         * @param dateTime 日期時間
         * @param sDateTimeFormat 日期格式
         * @return 格式化後日期,如果參數有誤,轉換或其它錯誤 當回傳空字串
         * @see java.time.format.DateTimeFormatter
         */
        public static String getDateTimeStrByDateFormat(LocalDateTime  dateTime ,String  sDateTimeFormat){
        	String strDatTime =StringUtils.EMPTY;

        	try {
        		// An invalid pattern or a null dateTime throws inside the try, and the method then
        		// returns the empty string.
        		strDatTime=dateTime.format(DateTimeFormatter.ofPattern(sDateTimeFormat));
        	} catch (Exception e) {
        	}
        	return strDatTime;
        }


        public static boolean isDateDiffWithinMonths(Date startDate, Date endDate, int months) {
        	if (startDate == null || endDate == null || months == 0) {
        		return false;
        	}
        	Date d = DateUtils.getDateOnly(endDate);
        	// Uses this class's addMonths, so an end on a month's last day maps to the previous
        	// month's last day. End 2024-03-31 with months 1 gives 2024-02-29, so a start of
        	// 2024-02-29 is within and 2024-02-28 is not.
        	d = DateUtils.addMonths(d, -months);
        	return !d.after( DateUtils.getDateOnly(startDate) );
    	}

	public static boolean isSameDay(final Date date1, final Date date2) {
		return org.apache.commons.lang3.time.DateUtils.isSameDay(date1, date2);
	}

	//
	// Common-lang API wrapper
	//

	public static Date parseDate(String str, String[] parsePatterns) throws ParseException {
		return org.apache.commons.lang3.time.DateUtils.parseDate(str, parsePatterns);
	}

	public static Date setMonths(final Date date, final int amount) {
		return org.apache.commons.lang3.time.DateUtils.setMonths(date, amount);
	}

	/**
	 * 裁切,例如：輸入的年，月，日，時 裁切到 月 為止
	 * @param field 要裁切的單位(以Calendar來選)
	 * @see java.util.Calendar
	 */
	public static Date truncate(final Date date, final int field) {
		return org.apache.commons.lang3.time.DateUtils.truncate(date, field);
	}



    /**
     * 將日期物件轉為日曆物件.
     *
     * @param date 日期物件
     * @return 日曆物件.
     */
    private static Calendar  transformDateToCalendar(Date date) {
    	// A null date gives a null Calendar, which formatROCDate turns into the empty string.
    	if(date==null){
    		return  null;
    	}

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String formatROCDate(Date date) {
        return formatROCDate(transformDateToCalendar(date),StringUtils.EMPTY);
    }
    public static String formatROCDate(Date date, String seperator) {
        return formatROCDate(transformDateToCalendar(date), seperator);
    }


    /**
     * 格式化為中華民國日期. 若 calendar == null 回傳空字串
     *
     * @param calendar 日曆物件
     * @return 中華民國日期字串
     */
    public static String formatROCDate(Calendar calendar, String seperator) {
        if (calendar == null) {
            return StringUtils.EMPTY;
        }

        // The ROC year is the Gregorian year minus 1911, zero-padded to three digits.
        int yearROC = calendar.get(Calendar.YEAR) - 1911;
        // Argument 3 is the separator placed between the parts, and %2$tm and %2$td take the
        // two-digit month and day from the calendar. Example: 2024-03-05 with / gives 113/03/05,
        // and with a null separator gives 1130305.
        return String.format("%1$03d%3$s%2$tm%3$s%2$td", yearROC, calendar, StringUtils.defaultString(seperator) );
    }

    public static Date parseDateOrNull(String expression) {
        if (StringUtils.isBlank(expression)) {
            return null;
        }
        return parseDateOrToday(expression);
    }
    public static Date parseDateOrNull(String expression, String seperator) {
        if (StringUtils.isBlank(expression)) {
            return null;
        }
        return parseDateOrToday(expression, seperator);
    }
    /**
     * 將民國日期字串轉為日期物件. 最後四碼為月日(MMdd), 其前為民國年;
     * 空白的部分以今天的值代替.
     *
     * @param expression 日期的字串表示
     * @return 日期物件
     */
    public static Date parseDateOrToday(String expression) {
        final String seperator = ROC_LINK;
        final StringBuilder sb = new StringBuilder(expression);

        // Marks the last four characters as MMdd by inserting the separator before them, then
        // before the last two. Example: 1130305 becomes 113/03/05; a short 305 becomes /3/05,
        // whose blank year keeps the current year.
        sb.insert(Math.max(0, sb.length() - 4), seperator);
        sb.insert(Math.max(0, sb.length() - 2), seperator);

        return doParseDate(sb.toString(),seperator);
    }
    public static Date parseDateOrToday(String expression, String seperator) {
        if(StringUtils.isEmpty(seperator)){
            return parseDateOrToday(expression);
        }
        final StringBuilder sb = new StringBuilder(expression);
        // With no separator the text is only a day, so two separators are prefixed; with exactly
        // one it is month and day, so one is prefixed. Example: with -, the text 3-5 becomes -3-5,
        // keeping this year.
        if(sb.indexOf(seperator)==-1){
                        sb.insert(0, seperator);
                        sb.insert(0, seperator);
                }
        else if(sb.indexOf(seperator, (sb.indexOf(seperator)+seperator.length()))==-1){
            sb.insert(0, seperator);
        }
        return doParseDate(sb.toString(),seperator);
    }
    /**
     * 驗證民國日期格式是否有效
     * @param rocDate 民國日期
     * @return true/false
     */
    public static boolean isValidROCDateFormat(String rocDate) {
        boolean pass = true;
        try {
            // Expects a three-digit ROC year followed by MMdd: 1130229 becomes 20240229 and is
            // then checked by isValidISODateFormat.
            String isoDate = String.valueOf(Integer.parseInt(rocDate.substring(0,3))+1911)+rocDate.substring(3);
            pass = isValidISODateFormat(isoDate);
        } catch (Exception e) {
            pass = false;
        }

        return pass;
    }
    private static Date doParseDate(String expression,String seperator) {
        // splitPreserveAllTokens treats each character of seperator as a delimiter and keeps empty
        // parts, so leading separators leave blank year or month tokens. Only the last three
        // tokens are read.
        String[] ymd = StringUtils.splitPreserveAllTokens(expression, seperator);

        String yy = StringUtils.trimToNull(ymd[ymd.length-3]);
        String mm = StringUtils.trimToNull(ymd[ymd.length-2]);
        String dd = StringUtils.trimToNull(ymd[ymd.length-1]);

        // The Calendar starts at now, so any blank part keeps today's value; only the time fields
        // are cleared.
        final Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        if (yy != null) {
            // A part containing anything but digits throws IllegalArgumentException naming that
            // part.
            if (!NumberUtils.isDigits(yy)) {
                throw new IllegalArgumentException("error part of year:'" + yy + "'");
            }

            calendar.set(Calendar.YEAR, NumberUtils.toInt(yy) + 1911);
        }

        if (mm != null) {
            if (!NumberUtils.isDigits(mm)) {
                throw new IllegalArgumentException("error part of month:'" + mm + "'");
            }

            // normal zero-origin month-of-year.
            calendar.set(Calendar.MONTH, NumberUtils.toInt(mm) - 1);
        }

        if (dd != null) {
            if (!NumberUtils.isDigits(dd)) {
                throw new IllegalArgumentException("error part of day:'" + dd + "'");
            }

            // The Calendar is lenient, so out-of-range values roll over rather than fail: month 13
            // moves into the next year.
            calendar.set(Calendar.DATE, NumberUtils.toInt(dd));
        }

        return calendar.getTime();
    }

   

}
