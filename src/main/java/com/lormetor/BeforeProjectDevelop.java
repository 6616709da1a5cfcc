/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.lormetor;

public class BeforeProjectDevelop {
}
