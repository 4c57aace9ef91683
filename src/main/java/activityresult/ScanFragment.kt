package activityresult

/**
 * Names the scan's ghost fragment: its simple name is the fragment's tag.
 */
class ScanFragment
