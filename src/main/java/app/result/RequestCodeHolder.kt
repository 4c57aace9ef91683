package app.result

/** Request code counter shared by every LoginHostFragment launch; callers bump it before each use. */
object RequestCodeHolder {
    var requestCode = 0
}
