// Stand-in for the Easemob IM SDK (com.hyphenate.chat): the content of a message. Holds only what a
// one-to-one chat screen needs.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
