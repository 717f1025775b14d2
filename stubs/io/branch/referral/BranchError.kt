// Stand-in for Branch's error type.
package io.branch.referral

class BranchError(val message: String, val errorCode: Int) {
    override fun toString() = message
}
