/*
 * Checks the DateUtils helpers on fixed dates: month arithmetic at month ends and ROC calendar
 * text, whose year is the Gregorian year minus 1911. It also covers eight-digit ISO text,
 * four-digit HHmm times and the bounds of dateIncrease.
 */
package com.tortevan.otp.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.Date;

import org.junit.jupiter.api.Test;

class DateUtilsTests {

	private static Date date(int year, int month, int day) {
		return DateUtils.getDate(year, month, day);
	}

	@Test
	void addMonthsMovesTheLastDayToTheLastDay() {
		// 2023-02-28 is the last day of February, so one month later is March's last day, the
		// 31st; a mid-month 15th stays the 15th.
		assertThat(DateUtils.addMonths(date(2023, 2, 28), 1)).isEqualTo(date(2023, 3, 31));
		assertThat(DateUtils.addMonths(date(2023, 1, 15), 1)).isEqualTo(date(2023, 2, 15));
	}

	@Test
	void rocDates() {
		// 2023 − 1911 = 112, so May 3 reads 1120503, or 112/05/03 with a separator.
		assertThat(DateUtils.formatROCDate(date(2023, 5, 3))).isEqualTo("1120503");
		assertThat(DateUtils.formatROCDate(date(2023, 5, 3), "/")).isEqualTo("112/05/03");
		assertThat(DateUtils.parseDateOrToday("1120503")).isEqualTo(date(2023, 5, 3));
		assertThat(DateUtils.parseDateOrNull("112/05/03", "/")).isEqualTo(date(2023, 5, 3));
		assertThat(DateUtils.parseDateOrNull(" ")).isNull();
		assertThat(DateUtils.isValidROCDateFormat("1120503")).isTrue();
		// February 30 fails, so the check tests the calendar and not only the digits.
		assertThat(DateUtils.isValidROCDateFormat("1120230")).isFalse();
	}

	@Test
	void isoDates() {
		assertThat(DateUtils.isValidISODateFormat("20230228")).isTrue();
		assertThat(DateUtils.isValidISODateFormat("20230230")).isFalse();
		assertThat(DateUtils.isValidISODateFormat("202302281")).isFalse();
		assertThat(DateUtils.strToDate("2023-05-03", DateUtils.ISO_LINK)).isEqualTo(date(2023, 5, 3));
		assertThat(DateUtils.strToDate("20230503")).isEqualTo(date(2023, 5, 3));
	}

	@Test
	void isHHmmAtItsBounds() {
		// Both bounds are inclusive, hour 24 and minute 60 fail, and exactly four digits are
		// required, so 959 fails.
		assertThat(DateUtils.isHHmm("0000")).isTrue();
		assertThat(DateUtils.isHHmm("2359")).isTrue();
		assertThat(DateUtils.isHHmm("2400")).isFalse();
		assertThat(DateUtils.isHHmm("2360")).isFalse();
		assertThat(DateUtils.isHHmm("959")).isFalse();
	}

	@Test
	void dateIncreaseRefusesNullAndYearsBelowMinus100() {
		// From 2023-01-31, −100 years, one month and one day give 1923-03-01. −100 is the lowest
		// year step accepted.
		assertThat(DateUtils.dateIncrease(date(2023, 1, 31), -100, 1, 1, true)).isEqualTo(date(1923, 3, 1));
		assertThatThrownBy(() -> DateUtils.dateIncrease(null, 0, 0, 0, true)).isInstanceOf(RuntimeException.class);
		assertThatThrownBy(() -> DateUtils.dateIncrease(date(2023, 1, 31), -101, 0, 0, true))
				.isInstanceOf(RuntimeException.class);
	}
}
