/*
 * Collects protocol enumerations, each wrapping a fixed numeric code that value() returns. Each
 * enum keeps its number in a final field set by its constructor, and only MsgListType also offers
 * a reverse lookup from number to constant.
 */
package com.qq.ishare.protocol;

public class ParameterEnums {
	public static enum RelationsType {
		FANS(1), FOLLOWINGS(0);

		public int value() {
			return value;
		}

		private final int value;

		RelationsType(int value) {
			this.value = value;
		}
	};

	/**
	 * The first three constants carry the same codes as PageType, and LAST_PAGE adds 3. The two
	 * enums are separate types, so one cannot be passed where the other is declared.
	 */
	public static enum PageTypeCanLast {
		FIRST_PAGE(0), NEXT_PAGE(1), PrevPage(2), LAST_PAGE(3);

		public int value() {
			return value;
		}

		private final int value;

		PageTypeCanLast(int value) {
			this.value = value;
		}
	};

	public static enum PageType {
		FIRST_PAGE(0), NEXT_PAGE(1), PrevPage(2);

		public int value() {
			return value;
		}

		private final int value;

		PageType(int value) {
			this.value = value;
		}
	};

	public static enum InformType {
		ORG_MSG(1), NOT_ORG_MSG(2), USER_ICON(3), SURROUND_MSG(4), WALL_MSG(5);

		public byte value() {
			return value;
		}

		private final byte value;

		/**
		 * The constructor takes an int but stores a byte. Codes 1 to 5 fit, but any code above 127
		 * would wrap to a negative value.
		 */
		InformType(int value) {
			this.value = (byte) value;
		}
	};

	public static enum PostType {
		ORIGINAL(0), REPLY(1), REBROADCAST(2), PRIVATE(3), COMMENT(4);

		public int value() {
			return value;
		}

		private final int value;

		PostType(int value) {
			this.value = value;
		}
	};

	public static enum MsgByThreadType {
		ALL(0), NOT_NULL(1);

		public int value() {
			return value;
		}

		private final int value;

		MsgByThreadType(int value) {
			this.value = value;
		}
	};

	public static enum VerifyCodeType {
		LOGIN(0), BUSINESS(1);

		public int value() {
			return value;
		}

		private final int value;

		VerifyCodeType(int value) {
			this.value = value;
		}
	};

	public static enum UserType {
		FAN(0), FOLLOW(1), FRIEDN(2), BLACK(3);

		public int value() {
			return value;
		}

		private final int value;

		UserType(int value) {
			this.value = value;
		}
	};
	
	public static enum MsgListType {
		/**
		 * The codes are not contiguous: 0 to 4, then 6 to 11, then 87 to 99 counting downward in
		 * declaration order. Codes 5 and 12 to 86 have no constant.
		 */
		MSG_HOME(0), MSG_MY_PUBLISH(1), MSG_ATME(2), MSG_RECV_PRIVATE(3), MSG_SEND_PRIVATE(4), MSG_BROADCAST(6), MSG_REBROADCAST(
				7), MSG_REPLY(8), MSG_ATME_FOLLOW(9), MSG_ATME_VIP(10), MSG_HOME_GROUP(11), MSG_SEARCH(99), MSG_HOT(98), MSG_LOOK_AROUND(
				97), MSG_TOPIC(96), MSG_BY_THREAD(95), MSG_FAV(94), MSG_CONVERSATION(93), MSG_INFO(
				92), MSG_ARROUND(91), MSG_CHANNEL(90), MSG_OFWALL(89), MSG_AROUNDCONDITION(88), MSG_MICROGALLERY(87);
		public int value() {
			return value;
		}

		private final int value;

		MsgListType(int value) {
			this.value = value;
		}

		/**
		 * Scans values() in declaration order and returns the first constant whose code equals
		 * type; the codes are unique, so at most one can match. An unmatched code such as 5 or 13
		 * returns null, so callers must check the result. values() builds a new array on each
		 * call.
		 */
		public static MsgListType getMsgListType(int type) {
			for (MsgListType msgType : MsgListType.values()) {
				if (msgType.value() == type) {
					return msgType;
				}
			}
			return null;
		}
	};
}
