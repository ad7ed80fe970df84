/*
 * Empty class with no fields or methods of its own.
 */
package com.dalberix.feitianzhuan.mobile.bean;

public class PhonePojo {
}
