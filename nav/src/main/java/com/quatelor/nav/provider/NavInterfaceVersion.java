/*
 * Holds an interface version of major, minor and an optional specific number, and decides whether
 * a peer's version is compatible. The setters are private and only the constructors call them, so
 * an instance never changes after construction. A specific value of -1 means absent. That rule
 * applies both to isSpecificInterfaceVersionSet and to the matching rules, which require an exact
 * specific match only when this side has one.
 */
package com.quatelor.nav.provider;

import java.io.Serializable;

public final class NavInterfaceVersion implements Serializable {
	private static final long serialVersionUID = 2887786116512283678L;

	private int _majorInterfaceVersion;

	private int _minorInterfaceVersion;

	/**
	 * -1 marks that no specific version is set, so passing -1 to the three-argument constructor
	 * gives the same state as the two-argument one.
	 */
	private int _specificInterfaceVersion = -1;

	/**
	 * 
	 * Creates a interface version without "specificInterfaceVersion"
	 * 
	 * 
	 * @param majorVersion
	 *            int
	 * @param minorVersion
	 *            int
	 */
	public NavInterfaceVersion(final int majorVersion, final int minorVersion) {
		setMajorInterfaceVersion(majorVersion);
		setMinorInterfaceVersion(minorVersion);
	}

	public NavInterfaceVersion(final int majorVersion, final int minorVersion,
			final int specificVersion) {
		setMajorInterfaceVersion(majorVersion);
		setMinorInterfaceVersion(minorVersion);
		setSpecificInterfaceVersion(specificVersion);
	}

	/**
	 * Copies the specific version only when it is set; otherwise the field keeps its default -1,
	 * so the copy still equals the source.
	 */
	public NavInterfaceVersion(final NavInterfaceVersion version) {
		setMajorInterfaceVersion(version.getMajorInterfaceVersion());
		setMinorInterfaceVersion(version.getMinorInterfaceVersion());
		if (version.isSpecificInterfaceVersionSet()) {
			setSpecificInterfaceVersion(version.getSpecificInterfaceVersion());
		}
	}

	public int getMajorInterfaceVersion() {
		return _majorInterfaceVersion;
	}

	private void setMajorInterfaceVersion(final int majorInterfaceVersion) {
		this._majorInterfaceVersion = majorInterfaceVersion;
	}

	public int getMinorInterfaceVersion() {
		return _minorInterfaceVersion;
	}

	private void setMinorInterfaceVersion(final int minorInterfaceVersion) {
		this._minorInterfaceVersion = minorInterfaceVersion;
	}

	public int getSpecificInterfaceVersion() {
		return _specificInterfaceVersion;
	}

	private void setSpecificInterfaceVersion(
			final int specificInterfaceVersion) {
		this._specificInterfaceVersion = specificInterfaceVersion;
	}

	public boolean isSpecificInterfaceVersionSet() {
		if (_specificInterfaceVersion != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * As server, accepts a client with the same major and a minor no higher than ours: server 2.3
	 * accepts 2.0 and 2.3 but rejects 2.4 and 3.3. If we have a specific version the client's must
	 * equal it, so a client without one (-1) fails; if we have none, the client's is ignored.
	 */
	public boolean isVersionMatchingAsServer(final NavInterfaceVersion testVersion) {
		if (testVersion._majorInterfaceVersion != _majorInterfaceVersion) {
			return false;
		}

		if (testVersion._minorInterfaceVersion > _minorInterfaceVersion) {
			return false;
		}

		if (isSpecificInterfaceVersionSet()) {
			return (testVersion._specificInterfaceVersion == _specificInterfaceVersion);
		}

		return true;
	}

	/**
	 * Matches a server with the same major and a minor no lower than ours, the mirror of
	 * isVersionMatchingAsServer; the specific rule is the same. Client 2.1 accepts server 2.1
	 * and 2.3 but rejects 2.0 and 3.1.
	 */
	public boolean isVersionMatchingAsClient(final NavInterfaceVersion testVersion) {
		if (testVersion._majorInterfaceVersion != _majorInterfaceVersion) {
			return false;
		}

		if (testVersion._minorInterfaceVersion < _minorInterfaceVersion) {
			return false;
		}

		if (isSpecificInterfaceVersionSet()) {
			return (testVersion._specificInterfaceVersion == _specificInterfaceVersion);
		}

		return true;
	}

	/**
	 * Prints 2.3 without a specific version and 2.3.7 with one.
	 */
	@Override
	public String toString() {
		if (isSpecificInterfaceVersionSet()) {
			return new StringBuilder(String.valueOf(_majorInterfaceVersion)).append(".")
					.append(_minorInterfaceVersion).append(".").append(_specificInterfaceVersion)
					.toString();
		} else {
			return new StringBuilder(String.valueOf(_majorInterfaceVersion)).append(".")
					.append(_minorInterfaceVersion).toString();
		}
	}

}
