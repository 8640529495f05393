package com.talnolio.ls.service;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import models.LdapDomain;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Talks to the directory of one LDAP domain through JNDI, binding with the domain's credentials.
 */
public class LdapService {
	private static final Logger logger = LoggerFactory.getLogger(LdapService.class);

	private static final String TIMEOUT_MS = "10000";

	private static final String GROUP_CLASSES =
			"(|(objectClass=group)(objectClass=groupOfNames)(objectClass=groupOfUniqueNames)(objectClass=posixGroup))";

	private final LdapDomain domain;

	private LdapService(LdapDomain domain) {
		this.domain = domain;
	}

	/**
	 * The domain may be unsaved (a submitted form).
	 */
	public static LdapService forDomain(LdapDomain domain) {
		return new LdapService(domain);
	}

	/**
	 * @return true when a simple bind with the domain's credentials succeeds; never throws
	 */
	public boolean testConnection() {
		try {
			connect().close();
			return true;
		} catch (Exception e) {
			logger.info("LDAP connection to {} failed: {}", domain.url, e.toString());
			return false;
		}
	}

	/**
	 * @return group DN to group name (its groupAttribute) for the groups under groupDN within the
	 *         base DN, in directory order; empty when the directory cannot be searched
	 */
	public Map<String, String> getGroups() {
		Map<String, String> groups = new LinkedHashMap<String, String>();
		try {
			DirContext ctx = connect();
			try {
				SearchControls controls = new SearchControls();
				controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
				controls.setReturningAttributes(new String[] { domain.groupAttribute });
				String base = StringUtils.isEmpty(domain.baseDN) ? domain.groupDN
						: StringUtils.isEmpty(domain.groupDN) ? domain.baseDN : domain.groupDN + "," + domain.baseDN;
				NamingEnumeration<SearchResult> results = ctx.search(base, "(&" + GROUP_CLASSES + "(" + domain.groupAttribute + "=*))", controls);
				while (results.hasMore()) {
					SearchResult result = results.next();
					Attribute name = result.getAttributes().get(domain.groupAttribute);
					groups.put(result.getNameInNamespace(), name == null ? result.getNameInNamespace() : String.valueOf(name.get()));
				}
			} finally {
				ctx.close();
			}
		} catch (Exception e) {
			logger.warn("Listing the groups of LDAP domain {} failed: {}", domain.url, e.toString());
		}
		return groups;
	}

	private DirContext connect() throws NamingException {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, domain.url);
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, StringUtils.defaultString(domain.username));
		env.put(Context.SECURITY_CREDENTIALS, StringUtils.defaultString(domain.getPassword()));
		env.put("com.sun.jndi.ldap.connect.timeout", TIMEOUT_MS);
		env.put("com.sun.jndi.ldap.read.timeout", TIMEOUT_MS);
		return new InitialDirContext(env);
	}
}
