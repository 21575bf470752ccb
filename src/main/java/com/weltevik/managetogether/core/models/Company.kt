package com.weltevik.managetogether.core.models

/** An organization's address a pass may be approved for (PeldaNoDetailsResponse.orgAddresses): CompanyData. */
typealias Company = CompanyData
