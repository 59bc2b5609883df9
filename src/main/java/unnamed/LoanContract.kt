package unnamed

interface LoanContract : ActivityActionHandler {
}
